/*
 * Relays a push service's custom message and its extras as a broadcast of LoginActivity's action.
 * It does so only while LoginActivity.isForeground is true. Any other action, or a message that
 * arrives while the login screen is away, is dropped rather than queued.
 */
package org.lanrotro.hzstudent.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.lanrotro.hzstudent.activity.LoginActivity;

/**
 * 接收推送服务的自定义消息，登录界面在前台时转交给它显示
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The foreground check happens on arrival, so a message received after the login screen
		// pauses is lost. LoginTest expects a single toast when the message is sent twice across a
		// pause.
		if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()) && LoginActivity.isForeground) {
			Intent msgIntent = new Intent(LoginActivity.MESSAGE_RECEIVED_ACTION);
			msgIntent.putExtra(LoginActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
			msgIntent.putExtra(LoginActivity.KEY_EXTRAS, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			context.sendBroadcast(msgIntent);
		}
	}
}
