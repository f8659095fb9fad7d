/*
 * Builds a vertical list by asking an inner adapter for one view per item and adding each view as
 * a fixed-height child of this LinearLayout. b() creates the adapter if needed and then calls a(),
 * which reads the adapter directly, so b() has to run before a() is called on its own. Each row
 * view is tagged with its position, so the static helpers can map a clicked view back to an item
 * index and pass it to the listener given to the constructor. Row backgrounds are chosen by where
 * the row sits in the list.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public final class a extends LinearLayout
{
  private Context context = null;
  private List<com.unionpay.mobile.android.model.c> items = null;
  private RowAdapter adapter = null;
  private int rowHeight = -1;
  private static final int DEFAULT_ROW_HEIGHT = com.unionpay.mobile.android.global.a.y;
  private Drawable image = null;
  private List<Drawable> icons = null;
  private Drawable actionImage = null;
  b listener = null;

  public a(Context context, List<com.unionpay.mobile.android.model.c> items, b listener)
  {
    super(context);
    this.context = context;
    this.items = items;
    this.listener = listener;
    setOrientation(VERTICAL);
  }

  // Accessors used by the listener classes of this package
  static String itemText(a list, int position)
  {
    return list.items.get(position).c();
  }

  static void onRowClick(a list, View view)
  {
    // Reads the position that getView stored in the view's tag and forwards it to listener.a;
    // onActionClick does the same with listener.b.
    if (list.listener != null)
      list.listener.a((Integer) view.getTag());
  }

  static void onActionClick(a list, View view)
  {
    if (list.listener != null)
      list.listener.b((Integer) view.getTag());
  }

  public final void a()
  {
    removeAllViews();
    int count = this.adapter.getCount();
    int height;
    // -1 marks that no row height was set, so the default height is used.
    if (this.rowHeight == -1)
      height = DEFAULT_ROW_HEIGHT;
    else
      height = this.rowHeight;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
    Drawable normalBackground = null;
    Drawable pressedBackground = null;
    int index = 0;
    while (index < count)
    {
      // With a null convertView and parent, a fresh row view is built on every call and the focus
      // setting on the parent is skipped.
      View view = this.adapter.getView(index, null, null);
      view.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));
      addView(view, layoutParams);
      // With several rows, the first, last and middle rows each get their own background pair from
      // the same two colours; for example, with a count of 3, index 0 is first, 1 is middle and 2
      // is last, and with a count of 2 there is no middle row. A single row takes its pair from
      // d.a instead.
      if (count != 1)
      {
        if (index == 0)
        {
          normalBackground = com.unionpay.mobile.android.utils.d.b(-787971, 3);
          pressedBackground = com.unionpay.mobile.android.utils.d.b(-12607521, 3);
        }
        else if (index == count - 1)
        {
          normalBackground = com.unionpay.mobile.android.utils.d.b(-787971, 12);
          pressedBackground = com.unionpay.mobile.android.utils.d.b(-12607521, 12);
        }
        else
        {
          normalBackground = com.unionpay.mobile.android.utils.d.b(-787971, 0);
          pressedBackground = com.unionpay.mobile.android.utils.d.b(-12607521, 0);
        }
      }
      else
      {
        normalBackground = com.unionpay.mobile.android.utils.d.a(true);
        pressedBackground = com.unionpay.mobile.android.utils.d.a(false);
      }
      view.setBackgroundDrawable(com.unionpay.mobile.android.utils.d.a(normalBackground, pressedBackground));
      index++;
    }
  }

  /**
   * getView reads these fields only when it creates a view, so new icons show only after the list
   * is rebuilt.
   */
  public final void a(List<Drawable> icons)
  {
    this.image = null;
    this.icons = icons;
    this.actionImage = null;
  }

  public final void b()
  {
    if (this.adapter == null)
      this.adapter = new RowAdapter();
    a();
  }

  public interface b
  {
    void a(int position);

    void b(int position);
  }

  final class RowAdapter extends BaseAdapter
  {
    private RowAdapter()
    {
    }

    public final int getCount()
    {
      // A null or empty item list gives a count of 0, so a() removes all rows and adds none.
      if ((a.this.items != null) && (a.this.items.size() > 0))
        return a.this.items.size();
      return 0;
    }

    public final long getItemId(int position)
    {
      return 0L;
    }

    public final Object getItem(int position)
    {
      return null;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
      if (parent != null)
        parent.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
      d itemView;
      if (convertView == null)
      {
        Drawable icon = null;
        // The first icon is used only for items whose d() is 0. A non-null icons list must hold at
        // least one entry.
        if ((a.this.items.get(position).d() == 0) && (a.this.icons != null))
          icon = a.this.icons.get(0);
        itemView = new d(a.this.context, a.this.image, icon, a.this.actionImage);
        convertView = itemView;
        itemView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
      }
      else
      {
        itemView = (d)convertView;
      }
      // The position is stored as an Integer because the static click helpers cast the tag back to
      // Integer.
      convertView.setTag(Integer.valueOf(position));
      itemView.a(a.this.items.get(position).c());
      itemView.a(new c(this));
      itemView.a(position);
      return convertView;
    }
  }
}
