package com.amap.navi.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.navi.demo.activity.MainStartActivity;
import com.amap.navi.demo.activity.Show;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowTest {
	@Test
	public void buttonsOpenMainStartWithPlaceOrCoordinates() {
		Show show = Robolectric.buildActivity(Show.class).setup().get();
		show.findViewById(R.id.tushuguan).performClick();
		Intent i = shadowOf(show).getNextStartedActivity();
		assertEquals(MainStartActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("青岛大学图书馆", i.getStringExtra("place"));
		assertEquals(1, i.getIntExtra("choosemode", 0));

		show.findViewById(R.id.bayouwangka).performClick();
		i = shadowOf(show).getNextStartedActivity();
		assertEquals("120.424984", i.getStringExtra("jingdu"));
		assertEquals("36.064482", i.getStringExtra("weidu"));
		assertEquals(2, i.getIntExtra("choosemode", 0));
	}
}
