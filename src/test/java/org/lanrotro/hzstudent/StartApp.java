/*
 * Runs the app from its launcher intent. Each round builds the screen the last intent named,
 * prints its visible texts, and logs in once if the properties ask for it. It then waits for that
 * screen to start another. The loop ends when a screen starts nothing within five seconds.
 * toastsShown carries the toast count across screens, so each new toast is printed only once.
 */
package org.lanrotro.hzstudent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the README's start. It runs the app in Robolectric from the manifest's launcher
 * activity, against the stub school server, follows each screen that opens and prints its texts.
 * With -Dusername and -Dpassword it types them on the login screen and taps 登录.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private int toastsShown;

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Null when the manifest names no launcher activity, which ends the loop before any screen
		// is built.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String username = System.getProperty("username");
		while (intent != null) {
			// asSubclass throws ClassCastException if the intent names a class that is not an
			// Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("== " + screen.getSimpleName());
			print(activity.getWindow().getDecorView());
			// Only a screen with a login button gets typed into. username is cleared afterwards,
			// so a later login screen, such as one after logout, is left alone.
			if (username != null && activity.findViewById(R.id.login) != null) {
				System.out.println("-- 登录 " + username);
				// A missing password property becomes an empty password, which the login screen
				// answers with a toast asking for both fields.
				AppTest.typeAndLogin(activity, username, System.getProperty("password", ""));
				username = null;
			}
			intent = next(activity);
		}
	}

	/** Waits up to 5 s for the screen to open another, printing the latest toast that shows meanwhile. */
	private Intent next(Activity activity) throws InterruptedException {
		// Polls every 50 ms so the main looper and background work can progress. A screen that
		// waits more than five seconds to open the next one ends the run.
		for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			// Only the latest toast is printed, so two toasts shown within one round appear as one
			// line.
			if (ShadowToast.shownToastCount() > toastsShown) {
				toastsShown = ShadowToast.shownToastCount();
				System.out.println("-- toast: " + ShadowToast.getTextOfLatestToast());
			}
			if (shadowOf(activity).peekNextStartedActivity() != null) {
				return shadowOf(activity).getNextStartedActivity();
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static void print(View view) {
		// Views that are INVISIBLE or GONE are skipped along with all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and EditTexts are TextViews too, so their texts print. Empty texts print
		// nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
