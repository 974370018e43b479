/*
 * Stand-in for the JPush push SDK, which no registry here serves. It reaches no push service: it
 * keeps the alias and tags last set and answers through the callback with resultCode, 0 unless a
 * test sets another. A custom push message arrives as a broadcast of ACTION_MESSAGE_RECEIVED with
 * EXTRA_MESSAGE and EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static int resultCode = 0;
	public static String alias;
	public static Set<String> tags;

	public static void init(Context context) {
		Log.i("JPush", "init " + context.getPackageName());
	}

	/** A null alias or tags leaves the one set before. */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		if (alias != null) {
			JPushInterface.alias = alias;
		}
		if (tags != null) {
			JPushInterface.tags = tags;
		}
		Log.i("JPush", "alias " + JPushInterface.alias + ", tags " + JPushInterface.tags);
		// This stub calls back at once on the caller's thread, while the JPush SDK answers later,
		// after contacting its service.
		callback.gotResult(resultCode, alias, tags);
	}
}
