/*
 * Checks the category list and the details screen, each over its own resource folder through the
 * ListsTest helpers. The list test opens with a Type extra and checks the title, the rows and
 * which rows open details. The details test checks the record's fields and rows, stretches the
 * header with a drag, and taps a nearby item that reloads the page in place.
 */
package com.example.bmobandll;

import static com.example.anotherll.ListsTest.build;
import static com.example.anotherll.ListsTest.open;
import static com.example.anotherll.ListsTest.opened;
import static com.example.anotherll.ListsTest.text;
import static com.example.anotherll.ListsTest.touch;
import static com.example.imocc.tab02.AppTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.imocc.tab02.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SmallListTest {

	@Test
	public void listSmall() {
		List_Small_Activity a = open(List_Small_Activity.class, "small", new Intent().putExtra("Type", "餐厅")).get();
		ListView list = a.findViewById(R.id.list);
		assertEquals("餐厅", text(a.getWindow().getDecorView(), R.id.top_not_homepage));
		assertEquals(2 + 1, list.getCount()); // and the footer
		assertEquals("C", text(list.getChildAt(1), R.id.name_tag));
		list.getChildAt(1).performClick(); // no Details_Id: opens nothing
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("A", text(list.getChildAt(0), R.id.name_tag));
		list.getChildAt(0).performClick();
		opened(a, Details_Activity.class, "Details_Id", "d1");
	}

	@Test
	public void details() {
		// As on a phone, the window gets focus before the record arrives.
		ActivityController<Details_Activity> c = build(Details_Activity.class, "details", new Intent().putExtra("Details_Id", "d1"));
		// Only create, start and resume run here; visible and idle come after the focus call, so
		// no posted query answer has run yet.
		c.create().start().resume().get().onWindowFocusChanged(true);
		c.visible();
		// Runs the posted Bmob answers, which fill the name, the intro and the rows.
		idle();
		Details_Activity a = c.get();
		View root = a.getWindow().getDecorView();
		assertEquals("N1", text(root, R.id.Detail_name));
		assertEquals("I1", text(root, R.id.Detail_intro));
		ListView list = a.findViewById(R.id.layout_listview);
		ListAdapter rows = list.getAdapter(); // 0 is the header image
		// A header, three fixed rows and two nearby items, so positions 4 and 5 are the nearby
		// ones and 5 shows S2.
		assertEquals(1 + 3 + 2, rows.getCount());
		assertEquals("Ad", text(rows.getView(1, null, list), R.id.Detail_adress));
		assertEquals("BT", text(rows.getView(2, null, list), R.id.Detail_know));
		assertEquals("S2", text(rows.getView(5, null, list), R.id.name_tag));

		View image = a.findViewById(R.id.layout_header_image);
		int h = image.getHeight();
		touch(list, MotionEvent.ACTION_DOWN, 100);
		// A pull of 80 pixels, from 100 to 180, must stretch the header; pulling on to 1000 shows
		// it stops at twice the first height, and release returns it to h.
		touch(list, MotionEvent.ACTION_MOVE, 180);
		assertTrue(image.getHeight() > h);
		touch(list, MotionEvent.ACTION_MOVE, 1000);
		assertEquals(2 * h, image.getHeight());
		touch(list, MotionEvent.ACTION_UP, 1000);
		assertEquals(h, image.getHeight());

		// rows is the adapter fetched before this click, so the new count must show through that
		// same object.
		rows.getView(4, null, list).performClick();
		idle();
		assertEquals("N2", text(root, R.id.Detail_name));
		assertEquals(1 + 3, rows.getCount()); // no nearby items, and no picture
	}
}
