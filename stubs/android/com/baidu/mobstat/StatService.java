/*
 * Stand-in for Baidu's statistics SDK, which no registry here serves. It sends nothing: it logs
 * each setting and each page shown or left under the tag StatService.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
	private static final String TAG = "StatService";

	public static void setAppKey(String appKey) {
		Log.i(TAG, "appKey " + appKey);
	}

	public static void setAppChannel(Context context, String channel, boolean save) {
		Log.i(TAG, "channel " + channel + ", save " + save);
	}

	public static void setSessionTimeOut(int seconds) {
		Log.i(TAG, "session timeout " + seconds + " s");
	}

	public static void setOn(Context context, int exceptionLog) {
		Log.i(TAG, "on " + exceptionLog);
	}

	public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean onlyWifi) {
		Log.i(TAG, "send " + strategy + ", interval " + interval + ", only wifi " + onlyWifi);
	}

	public static void setDebugOn(boolean debug) {
		Log.i(TAG, "debug " + debug);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}
}
