/*
 * Runs a subclass's work in the background behind a modal loading dialog, after checking for an
 * active network. start checks connectivity and either shows a toast or launches LoadTask; the
 * task shows the dialog first, calls init and then returnHint on its worker thread, and dismisses
 * the dialog when done. The dialog is kept in the ad field, which showDialog sets and
 * onPostExecute reads.
 */
package org.lanrotro.hzstudent.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.lanrotro.hzstudent.R;

/**
 * 执行线程的abstract类
 */
public abstract class LogicClass {

	private String message; // 提示信息

	private String title; // 提示信息标题

	private Activity activity; // 上下文

	private AlertDialog ad; // 警告对话框

	public LogicClass(Activity activity, String title, String message) {
		super();

		this.activity = activity;
		this.title = title;
		this.message = message;
	}

	/**
	 * Call this on the main thread, since it may show a Toast and AsyncTask.execute is meant to be
	 * started there.
	 */
	public void start() {
		if (!isNetworkConnected()) {
			Toast.makeText(activity, "网络错误，请检查网络连接", Toast.LENGTH_SHORT)
					.show();
		} else {
			LoadTask loadTask = new LoadTask();
			loadTask.execute();
		}
	}

	@SuppressLint("NewApi")
	public class LoadTask extends AsyncTask<Void, Integer, String> {

		@Override
		protected String doInBackground(Void... params) {
			// Connectivity is checked again because it may have dropped since start; init and
			// returnHint both run on this worker thread, so subclasses must not touch views
			// directly in them.
			if (isNetworkConnected()) {
				init();
				returnHint("成功");
			} else {
				returnHint("网络错误，请检查网络连接");
			}
			return "Loading..";
		}

		@Override
		public void onPreExecute() {
			// Runs on the main thread before doInBackground, so the dialog is up before init
			// starts.
			showDialog(activity);
		}

		@Override
		public void onProgressUpdate(Integer... progresses) {

		}

		@Override
		public void onPostExecute(String result) {
			// Guards the case where ad was never set, since only showDialog assigns it.
			if (ad != null) {
				ad.dismiss();
			}
		}
	}

	public abstract void init();

	public abstract void returnHint(String msg);

	/**
	 * 显示对话框
	 * 
	 * @param context
	 */
	public void showDialog(Context context) {
		ad = new AlertDialog.Builder(context).create(); // 创建AlertDialog构造器
		ad.setCanceledOnTouchOutside(false); // 点击外部不消失
		ad.setCancelable(false); // 点击返回按钮不消失
		// show() comes before setContentView so that the custom load layout replaces the dialog's
		// default content.
		ad.show();
		Window window = ad.getWindow(); // 获取window对象
		window.setContentView(R.layout.load); // 设置xml文件
		TextView tv_msg = (TextView) window.findViewById(R.id.textView1);
		tv_msg.setText(this.message + ""); // 设置显示信息
		ImageView imageview = (ImageView) window.findViewById(R.id.imageView1);
		imageview.setImageResource(R.drawable.load_round);
		// load_round must be an animation drawable; any other drawable type makes this cast throw
		// ClassCastException.
		AnimationDrawable animationDrawable = (AnimationDrawable) imageview
				.getDrawable();
		animationDrawable.start();
	}

	/**
	 * 判断网络是否有效
	 */
	public boolean isNetworkConnected() {
		// Returns false when there is no activity or no active network; reading the active network
		// needs the ACCESS_NETWORK_STATE permission.
		if (activity != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
}
