/*
 * Tests the public notices tab, covering its refresh after a new record and opening a notice. It
 * also tests the notice page's title, loaded address, progress bar and back button.
 */
package org.lanrotro.hzstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.lanrotro.hzstudent.activity.MainActivity;
import org.lanrotro.hzstudent.activity.NewsActivity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NoticesTest extends AppTest {

	@Test
	public void publicNoticesRefreshAndTap() throws Exception {
		MainActivity main = login("zhangsan", "123456");
		showTab(main, 1);
		ListView list = (ListView) main.findViewById(R.id.tab2_list);
		assertEquals(2, list.getAdapter().getCount());

		// An empty class field makes this a public notice. The server matches it when the request
		// has no clasubid.
		addRecord("notice|203||寒假安排|2026-12-10|1月20日起放寒假。");
		main.findViewById(R.id.gengxin).performClick();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The list is looked up again after the refresh instead of reusing the reference taken
		// before it.
		list = (ListView) main.findViewById(R.id.tab2_list);
		assertEquals(3, list.getAdapter().getCount());

		// Position 0 is the record that was just prepended.
		shadowOf(list).performItemClick(0);
		Intent news = shadowOf(main).getNextStartedActivity();
		assertEquals("寒假安排", news.getStringExtra("Clasub_not_title"));
		assertEquals("203", news.getStringExtra("newsid"));
	}

	@Test
	public void noticePageLoadsItsAddress() {
		Intent intent = new Intent().putExtra("Clasub_not_title", "期中考试安排").putExtra("newsid", "101")
				.putExtra("stuid", "1001");
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
		assertEquals("期中考试安排", ((TextView) news.findViewById(R.id.title_text)).getText().toString());
		WebView page = (WebView) news.findViewById(R.id.webView1);
		assertEquals("http://localhost:18088/notice?newsid=101&stuid=1001", shadowOf(page).getLastLoadedUrl());

		View progress = news.findViewById(R.id.progressBar1);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand to
		// check that it hides the progress bar.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		assertEquals(View.GONE, progress.getVisibility());

		news.findViewById(R.id.returnbut).performClick();
		assertTrue(news.isFinishing());
	}
}
