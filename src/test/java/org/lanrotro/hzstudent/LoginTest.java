/*
 * Tests the login flow against the school server and the SDK stubs. Cases cover the splash delay
 * and a successful login, with what it stores in MyDB and sets on the push stub. Others cover the
 * push retry after error 6002, a wrong or empty password, no network, automatic login from a saved
 * account, push messages while the login screen is in front, and the statistics log. Outcomes are
 * read from Robolectric's shadows of toasts, dialogs, logs and started activities.
 */
package org.lanrotro.hzstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.lanrotro.hzstudent.activity.LoginActivity;
import org.lanrotro.hzstudent.activity.MainActivity;
import org.lanrotro.hzstudent.activity.WelComeActivity;
import org.lanrotro.hzstudent.db.MyDB;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private boolean logged(String tag, String message) {
		// True if any log entry under the tag has exactly this message. The push and statistics
		// stubs write their calls as such entries, which lets the tests check those calls.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void welcomeOpensLoginAfterThreeSeconds() {
		WelComeActivity welcome = Robolectric.setupActivity(WelComeActivity.class);
		// Nothing is started right after setup, so the login screen must open later, not from
		// onCreate.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		long start = System.currentTimeMillis();
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
		// More than 2.5 seconds of real time shows the opening waited for a delay. nextStarted
		// allows up to ten seconds.
		assertTrue(System.currentTimeMillis() - start > 2500);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void loginStoresAllAndOpensMainScreen() {
		LoginActivity login = typeAndLogin("zhangsan", "123456");
		// The loading dialog must already show right after the tap, before the background login
		// ends.
		TextView loading = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView1);
		assertEquals("正在登录请稍后...", loading.getText().toString());

		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
		assertEquals("你好张三同学,登录成功~!", ShadowToast.getTextOfLatestToast());
		assertTrue(login.isFinishing());
		// Waiting for the dialog to close gives the background storing time to finish before MyDB
		// is read.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

		assertTrue(new MyDB(app, "MyData").getData().contains("\"stu_id\":\"1001\""));
		assertEquals("{\"username\":\"zhangsan\",\"password\":\"123456\"}", new MyDB(app, "user").getData());
		assertTrue(new MyDB(app, "classInfo").getData().contains("\"clasub_id\":\"art-03\""));
		assertTrue(new MyDB(app, "ClassNoticesmath-01").getData().contains("期中考试安排"));
		// A class with notices stores "T" under its id plus "bl", and a class without notices
		// stores an empty value. MainScreenTest expects the unread dots to follow these values.
		assertEquals("T", new MyDB(app, "math-01bl").getData());
		assertEquals("", new MyDB(app, "art-03bl").getData());
		assertTrue(new MyDB(app, "public_class_notices").getData().contains("图书馆开放时间调整"));

		// push registration and the statistics settings
		assertEquals("zhangsan", JPushInterface.alias);
		// Set.equals ignores order, so the tags must be exactly these three entries in any order.
		assertEquals(Set.of("000000000000000000000000000000000000", "math01", "eng02"), JPushInterface.tags);
		assertTrue(logged("HY", "推送设置成功"));
		assertTrue(logged("StatService", "appKey YOUR_BAIDU_APP_KEY"));
	}

	@Test
	public void pushRegistrationRetriesAfter6002() {
		// With 6002 from the push stub, the app logs that it will set the alias and tags again in
		// 60 seconds.
		JPushInterface.resultCode = 6002;
		nextStarted(typeAndLogin("zhangsan", "123456"));
		assertTrue(logged("HY", "推送设置失败将在60秒后重新设置"));
		JPushInterface.resultCode = 6014;
		// Advancing the looper clock by 60 seconds fires the retry without waiting in real time.
		// The retry's answer, 6014, is then logged as a failure code, and the alias is set again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(logged("HY", "失败代码 : 6014"));
		assertEquals("zhangsan", JPushInterface.alias);
	}

	@Test
	public void wrongPasswordFails() {
		LoginActivity login = typeAndLogin("zhangsan", "000000");
		// The toast appears only after the server answers, so the test waits for it before reading
		// its text.
		waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).peekNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void emptyFieldAsksForBoth() {
		typeAndLogin("zhangsan", "");
		assertEquals("请填写账号密码", ShadowToast.getTextOfLatestToast());
		// No dialog shows that the empty-field check rejects the login before any request starts.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void noNetworkSaysSo() {
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Robolectric reports no connection when the active network info is null.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		typeAndLogin("zhangsan", "123456");
		assertEquals("网络错误，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void savedAccountLogsInByItself() {
		// A saved account in the "user" store makes the login screen fill in the fields and log in
		// without a tap.
		new MyDB(app, "user").setData("{\"username\":\"lisi\",\"password\":\"654321\"}");
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		assertEquals("lisi", ((EditText) login.findViewById(R.id.username)).getText().toString());
		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
		assertEquals("你好李四同学,登录成功~!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushMessageShowsOnlyWhileLoginScreenIsInFront() {
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, "明天停课").putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":7}");
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("message : 明天停课\nextras : {\"id\":7}\n", ShadowToast.getTextOfLatestToast());

		// After pause the login screen no longer counts as in front. The second broadcast is
		// dropped, and the toast count stays at one.
		login.pause();
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void loginScreenReportsItsStatistics() {
		Robolectric.buildActivity(LoginActivity.class).setup().pause();
		assertTrue(logged("StatService", "resume LoginActivity"));
		assertTrue(logged("StatService", "pause LoginActivity"));
	}
}
