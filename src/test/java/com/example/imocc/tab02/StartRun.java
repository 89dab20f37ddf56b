/*
 * Runs the splash with bmob.data cleared and waits 2.5 seconds. It then sets MainActivity up from
 * the intent the splash started and prints the four slots of each school section, so the sample
 * tables can be seen on screen.
 */
package com.example.imocc.tab02;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: starts the app from StartActivity against the sample tables in stubs/bmob and prints
 * what its first screens show (README: mvn -B test -Dtest=StartRun).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

	@Test
	public void start() throws Exception {
		// With the property cleared, BmobQuery.file falls back to stubs/bmob.
		System.clearProperty("bmob.data");
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AppTest.idle();
		System.out.println("Splash shows image " + start.startimg);
		Thread.sleep(2500);
		AppTest.idle();
		Intent next = shadowOf(start).getNextStartedActivity();
		System.out.println("Splash finished: " + start.isFinishing() + ", opens " + next.getComponent().getClassName());
		// next is the splash's own intent, so MainActivity starts with whatever extras the splash
		// gave it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		AppTest.idle();
		System.out.println("Main screen, school tab:");
		for (String section : new String[] { "Teach", "Dorm", "Beauty" })
			for (int k = 1; k <= 4; k++)
				System.out.println("  " + section + " " + k + ": " + text(main, section + "_" + k + "_1") + " / "
						+ text(main, section + "_" + k + "_2"));
	}

	/**
	 * Looks the view id up by name at run time, so the loop can build names such as Teach_3_2.
	 */
	private static String text(MainActivity main, String id) {
		return ((TextView) main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName()))).getText()
				.toString();
	}
}
