/*
 * Builds all of a row's children once, in the constructor, in the order they are added. The action
 * control is therefore always the last child, and the text view comes after whichever of the image
 * and icon were given. Callers then fill the row through the three a overloads: its text, the
 * action's click listener and the position stored in the action's tag.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the list: an optional image, an optional icon, the text, and a control for the row's
 * second action that shows its image, or a word when it has none.
 */
public final class d extends LinearLayout
{
  private TextView text;
  private View action;

  public d(Context context, Drawable image, Drawable icon, Drawable actionImage)
  {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    if (image != null)
      addView(imageView(context, image));
    if (icon != null)
      addView(imageView(context, icon));
    this.text = new TextView(context);
    // A width of 0 with weight 1 gives the text all the width that the images and the action leave
    // free, which pushes the action to the right edge.
    addView(this.text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
    if (actionImage != null)
    {
      this.action = imageView(context, actionImage);
    }
    else
    {
      // Without an action image the control is a plain text view, which still takes the listener
      // and the position tag.
      TextView word = new TextView(context);
      word.setText("More");
      this.action = word;
    }
    addView(this.action);
  }

  private static ImageView imageView(Context context, Drawable drawable)
  {
    ImageView view = new ImageView(context);
    view.setImageDrawable(drawable);
    return view;
  }

  public final void a(String text)
  {
    this.text.setText(text);
  }

  public final void a(View.OnClickListener listener)
  {
    this.action.setOnClickListener(listener);
  }

  // The second action's listener reads this position back from the control's tag.
  public final void a(int position)
  {
    this.action.setTag(Integer.valueOf(position));
  }
}
