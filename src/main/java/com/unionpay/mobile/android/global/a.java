package com.unionpay.mobile.android.global;

/**
 * Sizes shared by the views, in pixels.
 */
public final class a
{
  // The default height of a list row.
  public static int y = 60;
}
