/*
 * Runs the app's main screens against Bmob tables written to a fresh temporary folder per test. It
 * checks the splash, the tab bar and back-key exit, the school tab's newest items and links, the
 * settings entries, the beauty details page and push notifications. data writes the tables and
 * initializes Bmob. idle runs the main looper, where every Bmob answer is posted. click performs a
 * click, idles and returns the next started intent.
 */
package com.example.imocc.tab02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.push.PushConstants;
import cn.bmob.v3.Bmob;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Points the Bmob stand-in at a new folder holding the given tables (name, JSON, ...). */
	public static File data(String... tables) throws Exception {
		// A new folder on each call, so tables from an earlier call never leak in; with no
		// arguments it stays empty and every table read fails with code 9015.
		File dir = Files.createTempDirectory("bmob").toFile();
		// Arguments come as name, JSON pairs; an odd count throws on tables[i + 1].
		for (int i = 0; i < tables.length; i += 2)
			Files.writeString(new File(dir, tables[i] + ".json").toPath(), tables[i + 1]);
		System.setProperty("bmob.data", dir.getPath());
		Bmob.initialize(RuntimeEnvironment.getApplication(), "test");
		return dir;
	}

	/** n rows of a school section, row k created on day k: title Pk, intro Ik, details id Dk. */
	static String rows(String p, String intro, int n) {
		StringBuilder sb = new StringBuilder("[");
		// For example, rows("Teach", "Teach_Intro", 2) gives Teach1, I1, TD1, 1.png and Teach2,
		// I2, TD2, 2.png. The day is written after a fixed 0, so createdAt strings sort by k only
		// while n stays below 10.
		for (int k = 1; k <= n; k++)
			sb.append(k > 1 ? "," : "").append(String.format("{\"createdAt\":\"2026-01-0%d 00:00:00\",\"%s_Title\":\"%s%d\",\"%s\":\"I%d\",\"%s_Details\":\"%s%d\",\"%s_Pic\":{\"url\":\"%d.png\"}}",
					k, p, p, k, intro, k, p, p.charAt(0) + "D", k, p, k));
		return sb.append("]").toString();
	}

	public static void idle() {
		// Query and save answers are posted to the main looper, so nothing reaches an activity
		// until this runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
		// Pops the started intent, so each click is checked once; null when the click started
		// nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	@Test
	public void splashShowsStartImageThenOpensMainAlsoWhenFetchFails() throws Exception {
		// The second pass writes an empty table, so no start image is found and startimg must stay
		// empty while Main still opens.
		for (String img : new String[] { "pic/start.png", "" }) {
			data("StartImg", img.isEmpty() ? "[]" : "[{\"objectId\":\"pXUV111H\",\"start_img\":\"" + img + "\"}]");
			StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
			idle();
			assertEquals(img, start.startimg);
			// A real sleep before idling, so a delayed switch to Main has come due when the looper
			// runs.
			Thread.sleep(2500);
			idle();
			assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
			assertTrue(start.isFinishing());
		}
	}

	private static void assertTab(MainActivity main, int img, int drawable, int text, int color) {
		Drawable d = ((ImageView) main.findViewById(img)).getDrawable();
		assertEquals(drawable, shadowOf(d).getCreatedFromResId());
		assertEquals(main.getResources().getColor(color), ((TextView) main.findViewById(text)).getCurrentTextColor());
	}

	@Test
	public void tabsSwitchByClickAndSwipeAndBackTwiceLeaves() throws Exception {
		data();
		MainActivity main = main();
		ViewPager pager = (ViewPager) main.findViewById(R.id.id_viewpager);
		assertTab(main, R.id.img1, R.drawable.home111, R.id.text1, R.color.blue);
		click(main, R.id.tab_button_02);
		assertEquals(1, pager.getCurrentItem());
		assertTab(main, R.id.img1, R.drawable.home112, R.id.text1, R.color.black);
		assertTab(main, R.id.img2, R.drawable.shezhi112, R.id.text2, R.color.blue);
		pager.setCurrentItem(0, true);
		idle();
		assertTab(main, R.id.img1, R.drawable.home111, R.id.text1, R.color.blue);
		assertTab(main, R.id.img2, R.drawable.sezhe111, R.id.text2, R.color.black);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		int shown = ShadowToast.shownToastCount(); // the school tab's failed queries toast too
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The gap exceeds two seconds, so the second press counts as a first one again and also
		// toasts: two toasts in all.
		Thread.sleep(2100);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(shown + 2, ShadowToast.shownToastCount());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// checkPermission allows everything, so only exit is blocked; checkExit throws, so the
		// third press, right after the second, leaves the test running and lands in the catch.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			fail();
		} catch (SecurityException e) {
			assertTrue(main.isFinishing());
		} finally {
			// Cleared in finally, so no later exit in the run is turned into an exception.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void schoolTabShowsFourNewestOfEachSectionAndSlotsOpenDetails() throws Exception {
		// Teaching has 5 rows, so its four slots show rows 5, 4, 3 and 2, newest first, and slot 4
		// opens TD2. The single Dorm row leaves slot 2 empty. Beauty's 2 rows put Beauty2 in slot
		// 1, which opens BD2, and Beauty1 in slot 2.
		data("Teaching", rows("Teach", "Teach_Intro", 5), "Dormitory", "[{\"Dorm_Title\":\"Dorm1\",\"Dorm_Details\":\"DD1\"}]",
				"Beauty", rows("Beauty", "Beauty_Intro", 2));
		MainActivity main = main();
		assertEquals("Teach5", text(main, R.id.Teach_1_1));
		assertEquals("I5", text(main, R.id.Teach_1_2));
		assertEquals("Teach2", text(main, R.id.Teach_4_1));
		assertEquals("Dorm1", text(main, R.id.Dorm_1_1));
		assertEquals("", text(main, R.id.Dorm_2_1));
		assertEquals("Beauty1", text(main, R.id.Beauty_2_1));
		Intent teach = click(main, R.id.Teach_4);
		assertEquals("com.example.bmobandll.Details_Activity", teach.getComponent().getClassName());
		assertEquals("TD2", teach.getStringExtra("Details_Id"));
		assertEquals("DD1", click(main, R.id.Dorm_1).getStringExtra("Details_Id"));
		Intent beauty = click(main, R.id.Beauty_1);
		assertEquals(ceshi.class.getName(), beauty.getComponent().getClassName());
		assertEquals("BD2", beauty.getStringExtra("beauty_id"));
	}

	@Test
	public void schoolTabLinksOpenSiteListsAndCategories() throws Exception {
		// No tables are needed, since every check here is about intents and toasts from clicks.
		data();
		MainActivity main = main();
		assertEquals("http://www.qdu.edu.cn/", click(main, R.id.homepage).getDataString());
		assertEquals("com.example.anotherll.Teach", click(main, R.id.enter).getComponent().getClassName());
		assertEquals("com.example.anotherll.Dorm", click(main, R.id.enter1).getComponent().getClassName());
		assertEquals("com.example.anotherll.Beauty_Activity", click(main, R.id.enter2).getComponent().getClassName());
		String[] labels = { "公共", "图文", "生活", "快递", "超市", "休闲", "餐厅", "活动" };
		int[] units = { R.id.unit1, R.id.unit2, R.id.unit3, R.id.unit4, R.id.unit5, R.id.unit6, R.id.unit7, R.id.unit8 };
		for (int i = 0; i < 8; i++) {
			Intent list = click(main, units[i]);
			assertEquals(labels[i], ShadowToast.getTextOfLatestToast());
			assertEquals("com.example.bmobandll.List_Small_Activity", list.getComponent().getClassName());
			assertEquals(labels[i], list.getStringExtra("Type"));
		}
	}

	@Test
	public void beautyDetailsShowRecordOrToastWhenMissing() throws Exception {
		data("Beauty", "[{\"objectId\":\"b1\",\"Beauty_Title\":\"t\",\"Beauty_Intro\":\"i\",\"Beauty_Content\":\"c\",\"Beauty_Pic\":{\"url\":\"p.png\"}}]");
		// b9 is absent, so its getObject answer fails with code 101 and the fields stay empty; the
		// toast read after the loop is the latest one, from that pass.
		for (String id : new String[] { "b1", "b9" }) {
			ceshi page = Robolectric.buildActivity(ceshi.class, new Intent().putExtra("beauty_id", id)).setup().get();
			idle();
			assertEquals(id.equals("b1") ? "t" : "", text(page, R.id.common_title));
			assertEquals(id.equals("b1") ? "i" : "", text(page, R.id.common_intro));
			assertEquals(id.equals("b1") ? "c" : "", text(page, R.id.BeautyDetails_intro));
		}
		assertEquals("你的网爆炸了！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpenBoardAboutContactAndForum() throws Exception {
		data("Setting_us", "[{\"objectId\":\"2A6DWWWd\",\"Details_us\":\"<b>us</b>\"}]");
		MainActivity main = main();
		assertEquals("com.example.setting.ChattingActivity", click(main, R.id.layout_tucao).getComponent().getClassName());
		Intent about = click(main, R.id.layout_us);
		assertEquals("com.example.setting.About_us", about.getComponent().getClassName());
		assertEquals("<b>us</b>", about.getStringExtra("news"));
		click(main, R.id.layout_connect);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("快来加入我们吧！！", ShadowToast.getTextOfLatestToast());
		assertEquals("http://forum.example/f?kw=community&tp=0", click(main, R.id.layout_tieba).getDataString());
		// This points Bmob at an empty folder, so the About fetch fails: no activity starts and a
		// toast shows instead.
		data();
		assertEquals(null, click(main, R.id.layout_us));
		assertEquals("爆炸", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushBecomesNotificationOpeningDetailsOrBeauty() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A push with only a Title still posts a notification under id R.drawable.ic_launcher, but
		// with no content intent.
		app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING, "{\"Title\":\"T\"}"));
		idle();
		assertNull(shadowOf(nm).getNotification(R.drawable.ic_launcher).contentIntent);
		String[][] cases = { { "Details_Activity", "com.example.bmobandll.Details_Activity", "Details_Id" },
				{ "Beauty_Activity", ceshi.class.getName(), "beauty_id" } };
		for (String[] c : cases) {
			// Later pushes reuse that id, so each lookup sees the newest one. To picks the target
			// activity and To_Id travels as its id extra.
			app.sendBroadcast(new Intent(PushConstants.ACTION_MESSAGE).putExtra(PushConstants.EXTRA_PUSH_MESSAGE_STRING,
					"{\"Title\":\"T\",\"Intro\":\"I\",\"To\":\"" + c[0] + "\",\"To_Id\":\"x1\"}"));
			idle();
			Intent open = shadowOf(shadowOf(nm).getNotification(R.drawable.ic_launcher).contentIntent).getSavedIntent();
			assertEquals(c[1], open.getComponent().getClassName());
			assertEquals("x1", open.getStringExtra(c[2]));
		}
	}
}
