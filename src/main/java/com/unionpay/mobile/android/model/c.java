package com.unionpay.mobile.android.model;

/**
 * An item of a list: its text and its kind. Items of kind 0 show the list's icon.
 */
public final class c
{
  private String a;
  private int b;

  public c(String text, int kind)
  {
    this.a = text;
    this.b = kind;
  }

  public final String c()
  {
    return this.a;
  }

  public final int d()
  {
    return this.b;
  }
}
