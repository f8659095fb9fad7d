package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical list that builds every row at once. Nothing scrolls or is recycled, and a() rebuilds
 * all rows.
 */
public final class a extends LinearLayout
{
  private Context b = null;
  private List<com.unionpay.mobile.android.model.c> c = null;
  private a_2 d_2 = null;
  private int e = -1;
  private static final int a_3 = com.unionpay.mobile.android.global.a.y;
  private Drawable g = null;
  private List<Drawable> h = null;
  private Drawable i = null;
  b f = null;

  public a(Context context, List<com.unionpay.mobile.android.model.c> items, b listener)
  {
    super(context);
    this.b = context;
    this.c = items;
    this.f = listener;
    setOrientation(1);
  }

  // Accessors used by the listener classes of this package
  static String access$800(a list, int position)
  {
    // Fails if position is outside the item list.
    return list.c.get(position).c();
  }

  static void access$1000(a list, View view)
  {
    // The listener is optional. The tag is the row position set in getView.
    if (list.f != null)
      list.f.a((Integer) view.getTag());
  }

  static void access$1200(a list, View view)
  {
    if (list.f != null)
      list.f.b((Integer) view.getTag());
  }

  public final void a()
  {
    removeAllViews();
    int count = this.d_2.getCount();
    int height;
    // -1 means no height was set, so the class default is used.
    if (this.e == -1)
      height = a_3;
    else
      height = this.e;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, height);
    Drawable normalBackground = null;
    Drawable pressedBackground = null;
    int index = 0;
    while (index < count)
    {
      // convertView is null here, so every row is newly built.
      View view = this.d_2.getView(index, null, null);
      view.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));
      addView(view, layoutParams);
      // First, last and middle rows get different backgrounds. A lone row gets its own pair. Each
      // pair holds a normal and a pressed look.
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

  public final void a(List<Drawable> icons)
  {
    // Only the icon list is kept. The change shows only after rows are rebuilt.
    this.g = null;
    this.h = icons;
    this.i = null;
  }

  public final void b()
  {
    // The adapter is created once. Call b() before a(), which needs it.
    if (this.d_2 == null)
      this.d_2 = new a_2();
    a();
  }

  public static abstract interface b
  {
    public abstract void a(int position);

    public abstract void b(int position);
  }

  final class a_2 extends BaseAdapter
  {
    private a_2()
    {
    }

    public final int getCount()
    {
      // A null or empty list gives zero rows.
      if ((a.this.c != null) && (a.this.c.size() > 0))
        return a.this.c.size();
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
        parent.setDescendantFocusability(393216);
      Object itemView;
      if (convertView == null)
      {
        Drawable icon = null;
        // Only the first icon is ever used, and only for items whose d() is 0.
        if ((a.this.c.get(position).d() == 0) && (a.this.h != null))
          icon = (Drawable)a.this.h.get(0);
        itemView = new d(a.this.b, a.this.g, icon, a.this.i);
        convertView = (View)itemView;
        ((d)itemView).setDescendantFocusability(393216);
      }
      else
      {
        itemView = (d)convertView;
      }
      // Click handlers read this position back from the tag.
      convertView.setTag(Integer.valueOf(position));
      ((d)itemView).a(a.this.c.get(position).c());
      ((d)itemView).a(new c(this));
      ((d)itemView).a(position);
      return convertView;
    }
  }
}
