/*
 * Checks that Show is a launcher entry labelled 校园导航 and that its buttons open MainStartActivity
 * in two modes. tushuguan sends a place name with choosemode 1, and bayouwangka sends longitude
 * and latitude strings with choosemode 2.
 */
package com.amap.navi.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.amap.navi.demo.activity.MainStartActivity;
import com.amap.navi.demo.activity.Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {
	@Test
	public void buttonsOpenMainStartWithPlaceOrCoordinates() {
		// The launcher lists Show as the navigation part's own start screen.
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		ResolveInfo entry = null;
		// Keeps the entry whose class is Show. If none matches, entry stays null and the label
		// check fails with a NullPointerException.
		for (ResolveInfo r : app.getPackageManager().queryIntentActivities(launch, 0))
			if (r.activityInfo.name.equals(Show.class.getName())) entry = r;
		assertEquals("校园导航", entry.loadLabel(app.getPackageManager()).toString());
		// The launch intent is pointed at the matched class, so Show starts from the same intent
		// the launcher would use.
		Show show = Robolectric.buildActivity(Show.class, launch.setClassName(app, entry.activityInfo.name)).setup().get();
		show.findViewById(R.id.tushuguan).performClick();
		Intent i = shadowOf(show).getNextStartedActivity();
		assertEquals(MainStartActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("青岛大学图书馆", i.getStringExtra("place"));
		// The default of 0 makes a missing extra fail the check instead of passing it.
		assertEquals(1, i.getIntExtra("choosemode", 0));

		show.findViewById(R.id.bayouwangka).performClick();
		i = shadowOf(show).getNextStartedActivity();
		assertEquals("120.424984", i.getStringExtra("jingdu"));
		assertEquals("36.064482", i.getStringExtra("weidu"));
		assertEquals(2, i.getIntExtra("choosemode", 0));
	}
}
