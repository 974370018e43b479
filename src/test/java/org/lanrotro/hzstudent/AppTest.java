/*
 * Base class for the Robolectric tests. Before each test it resets the push stub's static fields,
 * copies the school data file to a temporary file and starts the school server on that copy. After
 * each test it stops the server and deletes the copy. Helpers run the main looper until a
 * condition holds, take the next started activity, fill in and submit the login form, and switch
 * tabs. login chains these helpers to reach a running MainActivity.
 */
package org.lanrotro.hzstudent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.lanrotro.hzstudent.activity.LoginActivity;
import org.lanrotro.hzstudent.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schoolserver.SchoolServer;

/** Runs each test against the stub school server, on a copy of its data that a test may edit. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Path data;
	private HttpServer server;

	@Before
	public void startServer() throws IOException {
		// the push stand-in's state outlives a test
		JPushInterface.resultCode = 0;
		JPushInterface.alias = null;
		JPushInterface.tags = null;
		// Each test gets a fresh copy, so records added by addRecord never reach the next test.
		data = Files.createTempFile("school", ".txt");
		Files.copy(Paths.get("stubs/server/school-data.txt"), data, StandardCopyOption.REPLACE_EXISTING);
		// The server binds the fixed SchoolServer.PORT. It must be stopped in stopServer, or the
		// next test's start would fail because the port is still bound.
		server = SchoolServer.start(SchoolServer.PORT, data);
	}

	@After
	public void stopServer() throws IOException {
		// A delay of 0 stops the server at once, without waiting for exchanges that are still
		// open.
		server.stop(0);
		Files.delete(data);
	}

	/** Puts a record at the top of the server's data. */
	protected void addRecord(String line) throws IOException {
		// Prepends the line. The server lists rows in file order, so a new record comes before the
		// older ones of its kind.
		Files.write(data, (line + "\n" + Files.readString(data)).getBytes(StandardCharsets.UTF_8));
	}

	/** Runs the main looper while the app's background tasks work, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		// The ten-second deadline is checked on every round. A condition that never holds fails
		// with "timed out" instead of hanging the run.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling runs the callbacks posted to the main thread, and the sleep gives the app's
			// background threads time to progress between rounds.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static Intent nextStarted(Activity activity) {
		// Waits until a start is recorded and then removes it from the queue, so a second call
		// returns the start after it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Types the account on the login screen and taps 登录. */
	public static void typeAndLogin(Activity login, String username, String password) {
		((EditText) login.findViewById(R.id.username)).setText(username);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.login).performClick();
	}

	public static LoginActivity typeAndLogin(String username, String password) {
		// setupActivity takes the screen through create, start and resume before the form is
		// filled in.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		typeAndLogin(login, username, password);
		return login;
	}

	protected static void showTab(MainActivity main, int tab) {
		((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(tab);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static MainActivity login(String username, String password) {
		Intent main = nextStarted(typeAndLogin(username, password));
		// Robolectric only records the start, so the recorded intent is handed to a newly built
		// MainActivity.
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}
}
