/*
 * Drives MainStartActivity in place mode (choosemode 1) under Robolectric and checks what its
 * start button does. start builds the activity with a place name and idles the main looper so that
 * posted work has finished before the test looks. click presses main_start_complex_text and
 * returns the next started intent, or null when nothing was started. The tests cover a known
 * place, an unknown place, a missing gazetteer file and the back key.
 */
package com.amap.navi.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.amap.navi.demo.activity.MainStartActivity;
import com.amap.navi.demo.activity.NaviStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainStartActivityTest {
	private MainStartActivity start(String place) {
		Intent i = new Intent().putExtra("choosemode", 1).putExtra("place", place);
		MainStartActivity a = Robolectric.buildActivity(MainStartActivity.class, i).setup().get();
		// Idling lets results posted to the main thread arrive before click reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private Intent click(Activity a) {
		a.findViewById(R.id.main_start_complex_text).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void geocodesPlaceAndOpensNavigation() {
		Intent next = click(start("青岛大学图书馆"));
		// The toast shows latitude first, then longitude, and the extras below carry the same
		// strings.
		assertEquals("经纬度值:36.069912,120.422347", ShadowToast.getTextOfLatestToast());
		assertEquals(NaviStartActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("36.069912", next.getStringExtra("weidu"));
		assertEquals("120.422347", next.getStringExtra("jingdu"));
		next = click(start("五四广场")); // a latitude of another length
		assertEquals("36.0625", next.getStringExtra("weidu"));
		assertEquals("120.3845", next.getStringExtra("jingdu"));
	}

	@Test
	public void unknownPlaceNetworkErrorAndBack() {
		MainStartActivity unknown = start("火星基地");
		assertNull(click(unknown)); // no coordinates: navigation does not open

		// The property is set only while this instance is created and is cleared at once, so later
		// activities use the default gazetteer.
		System.setProperty("amap.gazetteer", "missing.csv");
		MainStartActivity offline = start("青岛大学");
		System.clearProperty("amap.gazetteer");
		assertEquals(offline.getString(R.string.error_network), ShadowToast.getTextOfLatestToast());
		assertNull(click(offline));
		assertEquals(offline.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
		assertTrue(offline.isFinishing());

		// A navigation screen is opened so the test can check that the back key on another screen
		// finishes it too.
		Activity navi = Robolectric.buildActivity(NaviStartActivity.class).setup().get();
		// Back on MainStartActivity is expected to finish the navigation screen as well.
		unknown.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(navi.isFinishing());
	}
}
