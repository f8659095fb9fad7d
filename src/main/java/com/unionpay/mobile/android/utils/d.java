/*
 * Makes GradientDrawable shapes whose rounded corners are chosen by a bit mask. It also combines a
 * normal and a pressed drawable into one StateListDrawable, so a single background shows both
 * looks.
 */
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Row backgrounds: solid shapes with rounded corners, and a pair of them as one drawable.
 */
public final class d
{
  private static final float RADIUS = 10.0F;

  /**
   * A solid shape of the colour. Each bit of corners rounds one corner: 1 top left, 2 top right,
   * 4 bottom right, 8 bottom left.
   */
  public static Drawable b(int color, int corners)
  {
    // GradientDrawable takes eight radii, an x and y pair for each corner, ordered top left, top
    // right, bottom right, bottom left. Corner k fills entries 2k and 2k+1, so mask 3 gives
    // {10,10,10,10,0,0,0,0}; bits above 8 are ignored.
    float[] radii = new float[8];
    for (int corner = 0; corner < 4; corner++)
    {
      if ((corners & (1 << corner)) != 0)
      {
        radii[2 * corner] = RADIUS;
        radii[2 * corner + 1] = RADIUS;
      }
    }
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setCornerRadii(radii);
    return drawable;
  }

  // A lone row's background, rounded at every corner: true its normal look, false its pressed one.
  public static Drawable a(boolean normal)
  {
    return b(normal ? -787971 : -12607521, 15);
  }

  // Shows the pressed drawable while the view is pressed and the normal one otherwise.
  public static Drawable a(Drawable normal, Drawable pressed)
  {
    StateListDrawable drawable = new StateListDrawable();
    // The pressed state must be added first because a StateListDrawable uses the first set that
    // matches, and the empty set matches every state.
    drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
    drawable.addState(new int[0], normal);
    return drawable;
  }
}
