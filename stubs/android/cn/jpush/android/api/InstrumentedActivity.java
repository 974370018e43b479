/*
 * Stand-in for the JPush push SDK, which no registry here serves: a plain Activity for the
 * screens that extend it.
 */
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
