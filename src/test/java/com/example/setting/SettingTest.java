/*
 * Checks the message board's paged list and posting, and the About page's HTML. scrollToEnd makes
 * the list report every row visible and then coming to rest, and idles so a posted page answer is
 * applied. The board test also moves the table file away to make one page fetch fail.
 */
package com.example.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bluemor.pulllayout.LoadListView;
import com.example.imocc.tab02.AppTest;
import com.example.imocc.tab02.R;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private static void scrollToEnd(LoadListView list) {
		int n = list.getCount();
		// The arguments are first 0, visible n and total n: the last row is on screen.
		list.onScroll(list, 0, n, n);
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		AppTest.idle();
	}

	private static String row(LoadListView list, int i) {
		return ((Chatting_Beans) list.getItemAtPosition(i)).chatting_left;
	}

	@Test
	public void boardListsApprovedNewestFirstByPagesAndSavesMessagesAsNo() throws Exception {
		// One newer row marked No plus m10 to m21 marked Yes; the list starts at m21, so the No
		// row is filtered out.
		StringBuilder rows = new StringBuilder("[{\"Chatting_left\":\"hidden\",\"YesOrNo\":\"No\",\"createdAt\":\"2026-02-01 00:00:00\"}");
		for (int k = 10; k < 22; k++)
			rows.append(",{\"Chatting_left\":\"m" + k + "\",\"YesOrNo\":\"Yes\",\"createdAt\":\"2026-01-" + k + " 00:00:00\"}");
		File table = new File(AppTest.data("Chatting", rows + "]"), "Chatting.json");
		ChattingActivity board = Robolectric.buildActivity(ChattingActivity.class).setup().get();
		AppTest.idle();
		LoadListView list = (LoadListView) board.findViewById(R.id.list);
		assertEquals(11, list.getCount());
		assertEquals("m21", row(list, 0));
		File away = new File(table.getPath() + ".off");
		// Without the file the next page read throws and the failure toast shows; renaming it back
		// lets the retry load the rest, ending at m10.
		table.renameTo(away);
		scrollToEnd(list);
		assertEquals("你的网爆炸了", ShadowToast.getTextOfLatestToast());
		away.renameTo(table);
		scrollToEnd(list);
		assertEquals(13, list.getCount());
		assertEquals("m10", row(list, 11));
		// Nothing is left to load, so the count stays 13.
		scrollToEnd(list);
		assertEquals(13, list.getCount());

		TextView question = (TextView) board.findViewById(R.id.edt_content);
		question.setText("hello");
		board.findViewById(R.id.btn_send_chat_message).performClick();
		AppTest.idle();
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals("", question.getText().toString());
		// The field is now empty. The file's 14 rows are the 13 original ones plus hello, so this
		// second click saved nothing.
		board.findViewById(R.id.btn_send_chat_message).performClick();
		AppTest.idle();
		JSONArray saved = new JSONArray(Files.readString(table.toPath()));
		assertEquals(14, saved.length());
		assertEquals("hello", saved.getJSONObject(13).getString("Chatting_left"));
		assertEquals("No", saved.getJSONObject(13).getString("YesOrNo"));
	}

	@Test
	public void aboutShowsNewsHtml() {
		About_us about = Robolectric.buildActivity(About_us.class, new Intent().putExtra("news", "<p>us</p>")).setup().get();
		assertEquals("<p>us</p>", shadowOf((WebView) about.findViewById(R.id.n)).getLastLoadDataWithBaseURL().data);
	}
}
