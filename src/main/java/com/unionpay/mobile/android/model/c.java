/*
 * Fields are set only by the constructor and read back unchanged, the text through c() and the
 * kind through d().
 */
package com.unionpay.mobile.android.model;

/**
 * An item of a list: its text and its kind. Items of kind 0 show the list's icon.
 */
public final class c
{
  private String text;
  private int kind;

  public c(String text, int kind)
  {
    this.text = text;
    this.kind = kind;
  }

  public final String c()
  {
    return this.text;
  }

  public final int d()
  {
    return this.kind;
  }
}
