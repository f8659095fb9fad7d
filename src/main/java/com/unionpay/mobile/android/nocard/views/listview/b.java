/*
 * Each instance is bound to one list when it is built and passes every click, with the clicked
 * view, to the static a.onRowClick.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

/**
 * Hands a click on a row of the list to the list's listener as a(position).
 */
final class b implements View.OnClickListener
{
  private final a list;

  b(a list)
  {
    this.list = list;
  }

  public final void onClick(View view)
  {
    a.onRowClick(this.list, view);
  }
}
