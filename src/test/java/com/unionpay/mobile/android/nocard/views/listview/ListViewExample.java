/*
 * Prints rather than asserts. For each row it prints the row's text, then the listener's output
 * for a click on the row and for a click on its last child.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.ViewGroup;
import android.widget.TextView;

import com.unionpay.mobile.android.model.c;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Builds the list with a few items and a listener, clicks each row and its second action. */
@RunWith(RobolectricTestRunner.class)
public class ListViewExample {
    @Test
    public void example() {
        a list = new a(RuntimeEnvironment.getApplication(),
                Arrays.asList(new c("first item, kind 0", 0), new c("second item, kind 1", 1), new c("third item, kind 1", 1)),
                new a.b() {
                    public void a(int position) { System.out.println("  listener a(" + position + ")"); }
                    public void b(int position) { System.out.println("  listener b(" + position + ")"); }
                });
        list.b();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            System.out.println("row " + i + ": " + ((TextView) row.getChildAt(0)).getText());
            row.performClick();
            // The last child is expected to be the second-action control, because d adds that
            // control after all other children, so this prints listener b with the same position.
            row.getChildAt(row.getChildCount() - 1).performClick();
        }
    }
}
