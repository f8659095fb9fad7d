/*
 * Robolectric tests of the list. They check that rows match the items and send clicks to the
 * listener as a(position) and b(position), that backgrounds round corners by position and change
 * colour when pressed, that the icon appears only after a rebuild and only for kind 0, and that
 * empty items or a null listener do no harm. The list() helper always calls b() after
 * construction.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unionpay.mobile.android.model.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListViewTest {
    /**
     * JUnit makes a new test instance for each method, so calls starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final a.b listener = new a.b() {
        public void a(int position) { calls.add("a " + position); }
        public void b(int position) { calls.add("b " + position); }
    };

    private static a list(List<c> items, a.b listener) {
        a list = new a(RuntimeEnvironment.getApplication(), items, listener);
        list.b();
        return list;
    }

    private static List<c> items(int count) {
        List<c> items = new ArrayList<>();
        for (int i = 0; i < count; i++)
            items.add(new c("item " + i, i % 2));
        return items;
    }

    private static View secondAction(a list, int position) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        // Takes the row's last child, where d places the action control.
        return row.getChildAt(row.getChildCount() - 1);
    }

    /**
     * setState makes the StateListDrawable choose its current drawable: with no state arguments
     * the normal look is returned, and with state_pressed the pressed one.
     */
    private static GradientDrawable look(View row, int... state) {
        Drawable background = row.getBackground();
        background.setState(state);
        return (GradientDrawable) background.getCurrent();
    }

    @Test
    public void rowsShowTheItemsAndReachTheListener() {
        a list = list(items(3), listener);
        assertEquals(3, list.getChildCount());
        assertEquals("item 2", ((TextView) ((ViewGroup) list.getChildAt(2)).getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        secondAction(list, 2).performClick();
        assertEquals(Arrays.asList("a 1", "b 2"), calls);
    }

    @Test
    public void backgroundsFollowThePosition() {
        float r = 10;
        // Expected radii by position: the first row is rounded on top (mask 3), the middle row is
        // square, and the last row is rounded at the bottom (mask 12). r equals RADIUS in utils d.
        float[][] corners = {{r, r, r, r, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, r, r, r, r}};
        a list = list(items(3), listener);
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // These are the colours that utils d.a(boolean) uses, true for the normal look and
            // false for the pressed one.
            assertEquals(-787971, look(row).getColor().getDefaultColor());
            assertArrayEquals(corners[i], look(row).getCornerRadii(), 0);
            assertEquals(-12607521, look(row, android.R.attr.state_pressed).getColor().getDefaultColor());
            assertArrayEquals(corners[i], look(row, android.R.attr.state_pressed).getCornerRadii(), 0);
        }
        // A single row is both first and last, so every corner should be rounded, as with mask 15.
        View lone = list(items(1), listener).getChildAt(0);
        assertArrayEquals(new float[] {r, r, r, r, r, r, r, r}, look(lone).getCornerRadii(), 0);
        assertEquals(-787971, look(lone).getColor().getDefaultColor());
        assertEquals(-12607521, look(lone, android.R.attr.state_pressed).getColor().getDefaultColor());
    }

    private static boolean showsIcon(a list, int position, Drawable icon) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof ImageView && ((ImageView) row.getChildAt(i)).getDrawable() == icon)
                return true;
        return false;
    }

    @Test
    public void iconShowsAfterRebuildOnlyForKindZero() {
        // A ColorDrawable lets showsIcon find this exact object by identity.
        Drawable icon = new ColorDrawable(0xff3366cc);
        a list = list(items(2), listener);
        // Setting the icons alone is expected to leave the built rows unchanged; only the rebuild
        // through a() should add the icon.
        list.a(Collections.singletonList(icon));
        assertFalse(showsIcon(list, 0, icon));
        list.a();
        assertTrue(showsIcon(list, 0, icon));
        // Item 1 is kind 1, so its row must not show the icon.
        assertFalse(showsIcon(list, 1, icon));
    }

    @Test
    public void noRowsForNoItemsAndNoCallsWithoutListener() {
        // Both null and empty item lists are expected to give no rows.
        assertEquals(0, list(null, listener).getChildCount());
        assertEquals(0, list(new ArrayList<>(), listener).getChildCount());
        a list = list(items(2), null);
        // Throws if a click reached the missing listener.
        list.getChildAt(0).performClick();
        secondAction(list, 1).performClick();
    }
}
