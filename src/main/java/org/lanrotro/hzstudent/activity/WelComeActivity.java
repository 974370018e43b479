/*
 * Splash screen that shows welcomeactivity and, after three seconds on a worker thread, opens
 * LoginActivity and finishes. It first scans the running services and opens LoginActivity at once
 * if a service's class name equals the package name.
 */
package org.lanrotro.hzstudent.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.List;

import cn.jpush.android.api.InstrumentedActivity;

import org.lanrotro.hzstudent.R;

public class WelComeActivity extends InstrumentedActivity {
	ActivityManager manager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题显示
		setContentView(R.layout.welcomeactivity);
		
		manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for all running services.
		List<ActivityManager.RunningServiceInfo> runningService = manager.getRunningServices(Integer.MAX_VALUE);
		for (int i = 0; i < runningService.size(); i++) {
			if ("org.lanrotro.hzstudent".equals(runningService.get(i).service.getClassName())) {
				Intent intent = new Intent(WelComeActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		}
		// The thread is started in every case, including after the early jump above.
		new thread().start();
    }
    public class thread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				// 3000 ms is the splash delay; an interrupt skips the jump to LoginActivity
				// entirely.
				sleep(3000);
				Intent intent=new Intent(WelComeActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		
	}
}
