/*
 * Tests the main screen after a login. Cases cover the title each tab sets and the refresh icon,
 * the class rows' seat lines and unread dots, and the text shown when there are no classes. Others
 * cover opening a class's notices and refreshing after a new notice, the class notice screen, and
 * the profile tab's contact dialog and logout.
 */
package org.lanrotro.hzstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.lanrotro.hzstudent.activity.LoginActivity;
import org.lanrotro.hzstudent.activity.MainActivity;
import org.lanrotro.hzstudent.activity.MessageActivity;
import org.lanrotro.hzstudent.activity.NewsActivity;
import org.lanrotro.hzstudent.db.MyDB;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

	private static String title(MainActivity main) {
		return ((TextView) main.findViewById(R.id.title_text)).getText().toString();
	}

	/**
	 * Builds a fresh row view from the adapter instead of reading the list's children. This works
	 * even when the ListView has laid out no rows in the test.
	 */
	private static View row(MainActivity main, int position) {
		ListView list = (ListView) main.findViewById(R.id.tab1_list);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * In a class row, imageView1 is the unread dot: VISIBLE for unread and INVISIBLE for none.
	 */
	private static int dot(MainActivity main, int position) {
		return row(main, position).findViewById(R.id.imageView1).getVisibility();
	}

	@Test
	public void tabsTitleTheBar() {
		MainActivity main = login("zhangsan", "123456");
		assertEquals("我的课堂", title(main));
		// The refresh icon shows on the class tab and is GONE on the profile tab.
		assertEquals(View.VISIBLE, main.findViewById(R.id.gengxin).getVisibility());
		showTab(main, 1);
		assertEquals("公开课", title(main));
		showTab(main, 2);
		assertEquals("个人中心", title(main));
		assertEquals(View.GONE, main.findViewById(R.id.gengxin).getVisibility());
	}

	@Test
	public void classListShowsSeatsAndUnreadDots() {
		MainActivity main = login("zhangsan", "123456");
		View math = row(main, 0);
		assertEquals("高一数学", ((TextView) math.findViewById(R.id.textView1)).getText().toString());
		assertEquals("您的座位号为: 12", ((TextView) math.findViewById(R.id.textView2)).getText().toString());
		assertEquals(View.VISIBLE, math.findViewById(R.id.textView2).getVisibility());
		assertEquals(View.VISIBLE, dot(main, 0));
		// order status 2 hides the seat line; a class without notices has no dot
		assertEquals(View.GONE, row(main, 1).findViewById(R.id.textView2).getVisibility());
		assertEquals(View.INVISIBLE, dot(main, 2));
	}

	@Test
	public void noClassesShowsTheLine() {
		// This account gets no classes, so the list is hidden and classText is shown in its place.
		MainActivity main = login("lisi", "654321");
		assertEquals(View.VISIBLE, main.findViewById(R.id.classText).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tab1_list).getVisibility());
	}

	@Test
	public void tapOpensNoticesAndRefreshMarksChangedClass() throws Exception {
		MainActivity main = login("zhangsan", "123456");
		ListView list = (ListView) main.findViewById(R.id.tab1_list);
		// Row 2 is a class without notices. Tapping it only shows a toast and starts nothing.
		shadowOf(list).performItemClick(2);
		assertEquals("美术欣赏,暂无消息!!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).peekNextStartedActivity());

		shadowOf(list).performItemClick(0);
		Intent notices = shadowOf(main).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), notices.getComponent().getClassName());
		assertEquals("math-01", notices.getStringExtra("Clasub_id"));
		// Once idled, the opened class must have lost its unread dot.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, dot(main, 0));

		// After the kind, the fields are id, class, title, date and body, the positions
		// SchoolServer reads for notices.
		addRecord("notice|104|math-01|补课通知|2026-12-01|周六上午补课。");
		main.findViewById(R.id.gengxin).performClick();
		// The refresh shows a dialog, and once it closes the flags in MyDB have been rewritten.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("T", new MyDB(main, "math-01bl").getData());
		// The class with a new notice gets its "T" flag and its dot back.
		assertEquals(View.VISIBLE, dot(main, 0));
	}

	@Test
	public void classNoticesScreen() {
		MainActivity main = login("zhangsan", "123456");
		shadowOf((ListView) main.findViewById(R.id.tab1_list)).performItemClick(0);
		// The intent recorded by the tap is handed to a newly built MessageActivity.
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals("高一数学", ((TextView) messages.findViewById(R.id.title_text)).getText().toString());
		ListView list = (ListView) messages.findViewById(R.id.tab2_list);
		assertEquals(2, list.getAdapter().getCount());

		// Item 1 is the second notice. Its title and id, and the logged-in student's id, travel in
		// the intent to NewsActivity.
		shadowOf(list).performItemClick(1);
		Intent news = nextStarted(messages);
		assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
		assertEquals("第三章作业", news.getStringExtra("Clasub_not_title"));
		assertEquals("102", news.getStringExtra("newsid"));
		assertEquals("1001", news.getStringExtra("stuid"));

		messages.findViewById(R.id.returnbut).performClick();
		assertTrue(messages.isFinishing());
	}

	@Test
	public void profileContactAndLogout() {
		MainActivity main = login("zhangsan", "123456");
		showTab(main, 2);
		assertEquals("张三", ((TextView) main.findViewById(R.id.stu_name)).getText().toString());
		assertEquals("zhangsan", ((TextView) main.findViewById(R.id.stu_username)).getText().toString());
		assertEquals("2024", ((TextView) main.findViewById(R.id.stu_year)).getText().toString());
		ImageView sex = (ImageView) main.findViewById(R.id.sex_image);
		// Compares the drawable's source resource, the male icon for this account, since drawable
		// objects themselves cannot be compared.
		assertEquals(R.drawable.male, shadowOf(sex.getDrawable()).getCreatedFromResId());

		main.findViewById(R.id.lianxiwomen).performClick();
		AlertDialog contact = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(contact.isShowing());
		assertEquals("我们的联系方式", shadowOf(contact).getTitle().toString());

		main.findViewById(R.id.zhuxiao).performClick();
		assertTrue(main.isFinishing());
		// Logout leaves the saved account as an empty value.
		assertEquals("", new MyDB(main, "user").getData());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		// With no saved account, the new login screen must not log in by itself, so nothing is
		// started after idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(login).peekNextStartedActivity());
	}
}
