/*
 * Keeps no reference to the list or the adapter, because the constructor ignores its argument.
 * Each click walks up the view parents to the nearest a and passes that list and the clicked view
 * to a.onActionClick.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;
import android.view.ViewParent;

/**
 * Hands a row's second action to the list's listener as b(position). The clicked control carries
 * the row position as its tag, and the list is the row's parent.
 */
final class c implements View.OnClickListener
{
  c(a.RowAdapter adapter)
  {
  }

  public final void onClick(View view)
  {
    ViewParent parent = view.getParent();
    // Starts from the clicked control's parent, which is the row, and climbs until a parent is an
    // a.
    while (!(parent instanceof a))
      parent = parent.getParent();
    a.onActionClick((a) parent, view);
  }
}
