/*
 * Drives three list screens over JSON table folders and checks row text, which cell opens which
 * screen, and loading more on scroll. build points the Bmob classes at a folder, and open sets the
 * activity up and idles so posted query answers fill the list. touch and scroll feed synthetic
 * drags, and opened checks the next started intent. SmallListTest reuses these public helpers.
 */
package com.example.anotherll;

import static com.example.imocc.tab02.AppTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;

import com.example.bmobandll.Details_Activity;
import com.example.imocc.tab02.R;
import com.example.imocc.tab02.ceshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Event clock in milliseconds, shared by every touch call and never reset, so event times only
     * grow across tests.
     */
    static long t;

    /** An activity not yet created, over the Bmob tables in src/test/resources/bmob/<data>. */
    public static <T extends Activity> ActivityController<T> build(Class<T> c, String data, Intent in) {
        System.setProperty("bmob.data", "src/test/resources/bmob/" + data);
        // BmobQuery.read refuses to run until this has been called at least once; the Bmob class
        // shown ignores the context, so null works.
        Bmob.initialize(null, "x");
        return Robolectric.buildActivity(c, in);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> c, String data, Intent in) {
        ActivityController<T> a = build(c, data, in).setup();
        idle();
        return a;
    }

    /** A touch event; half a second apart, so a release never flings. */
    public static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, t += 500, action, 10, y, 0));
        idle();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void opened(Activity a, Class<?> c, String key, String value) {
        // Removes the intent from Robolectric's queue, so a second check needs a second start; if
        // nothing was started, i is null and the next line throws.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(key));
    }

    static void scroll(ListView list, int to) {
        // A jump by setSelection is not a drag; the 50-pixel upward drag after it gives scroll
        // listeners a touch scroll and a release.
        list.setSelection(to);
        idle();
        touch(list, MotionEvent.ACTION_DOWN, 100);
        touch(list, MotionEvent.ACTION_MOVE, 50);
        touch(list, MotionEvent.ACTION_UP, 50);
    }

    @Test
    public void teach() {
        Teach a = open(Teach.class, "teach", null).get();
        ListView list = a.findViewById(R.id.teach_list);
        assertEquals(10 + 1, list.getCount()); // the footer is the last row
        assertEquals("T0", text(list.getChildAt(0), R.id.common_title));
        list.getChildAt(1).findViewById(R.id.dorm_left).performClick();
        opened(a, Details_Activity.class, "Details_Id", "L1");
        scroll(list, 0);
        assertEquals(10 + 1, list.getCount()); // not at the end: nothing loaded
        // Row 10 is the footer, so scrolling there brings one more row: 11 data rows plus the
        // footer make 12.
        scroll(list, 10);
        assertEquals(11 + 1, list.getCount());
        scroll(list, 11);
        assertEquals("没有更多了", ((TextView) list.getChildAt(list.getChildCount() - 1)).getText());
    }

    @Test
    public void dorm() {
        Dorm a = open(Dorm.class, "dorm", null).get();
        ListView list = a.findViewById(R.id.list);
        assertEquals("D0", text(list.getChildAt(0), R.id.common_title));
        list.getChildAt(2).findViewById(R.id.dorm_right).performClick();
        opened(a, Details_Activity.class, "Details_Id", "R2");
    }

    @Test
    public void beauty() {
        Beauty_Activity a = open(Beauty_Activity.class, "beauty", null).get();
        ListView list = a.findViewById(R.id.list);
        assertEquals("new", text(list.getChildAt(0), R.id.common_title));
        assertEquals("old", text(list.getChildAt(1), R.id.common_title));
        list.getChildAt(0).performClick();
        opened(a, ceshi.class, "beauty_id", "b2");
    }
}
