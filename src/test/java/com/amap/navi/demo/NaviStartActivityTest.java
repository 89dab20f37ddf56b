/*
 * Checks that navigation speaks only once it has a destination. MainStartActivity in coordinate
 * mode (choosemode 2) creates the TextToSpeech captured here. A NaviStartActivity with no extras
 * must stay silent. One started from the button's intent must speak the route result and then the
 * start of navigation, in that order.
 */
package com.amap.navi.demo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.amap.navi.demo.activity.MainStartActivity;
import com.amap.navi.demo.activity.NaviStartActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class NaviStartActivityTest {
	@Test
	public void navigatesToCoordinatesAndSpeaks() {
		Intent i = new Intent().putExtra("choosemode", 2)
				.putExtra("jingdu", "120.424984").putExtra("weidu", "36.064482");
		MainStartActivity start = Robolectric.buildActivity(MainStartActivity.class, i).setup().get();
		// Read right after setup, so this is the instance MainStartActivity created.
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();

		Robolectric.buildActivity(NaviStartActivity.class).setup();
		assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());

		start.findViewById(R.id.main_start_complex_text).performClick();
		Robolectric.buildActivity(NaviStartActivity.class, shadowOf(start).getNextStartedActivity()).setup();
		assertEquals(Arrays.asList("路径计算成功", "开始导航"), shadowOf(tts).getSpokenTextList());
	}
}
