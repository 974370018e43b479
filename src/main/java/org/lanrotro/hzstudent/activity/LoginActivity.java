/*
 * Logs a student in with typed or saved credentials, then pulls profile, class list, per-class
 * notices and public notices from web endpoints and caches each as a string in MyDB stores. The
 * whole network sequence runs inside returnHint of a LogicClass subclass. Its outcome reaches the
 * UI only through messages to toastHandler: 1 opens MainActivity and finishes this screen, 2 shows
 * a failure toast. Push registration uses the student's username as alias, plus one tag for each
 * class that has notices, and mAliasCallback with mHandler retries on one error code. A receiver
 * registered in onCreate and released in onDestroy shows pushed message text as a toast.
 */
package org.lanrotro.hzstudent.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.jiguang.ExampleUtil;
import org.lanrotro.hzstudent.model.ClassInfoModel;
import org.lanrotro.hzstudent.service.LogicClass;
import org.lanrotro.hzstudent.service.Service;
import org.lanrotro.hzstudent.tool.BaiDu;
import org.lanrotro.hzstudent.tool.DataFormatting;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends InstrumentedActivity {
	private Button login;
	private EditText username;
	private EditText password;
	private String usernameString ;
	private String passwordString ;
	/**
	 * Greeting text built on success and shown by toastHandler case 1; being static, it outlives
	 * the activity instance.
	 */
	private static String str="";
	private static boolean loggedIn=false;
	private TextView titleText;
	/**
	 * Saved credentials as a JSON string with username and password keys; an empty string means
	 * nothing is saved.
	 */
	private MyDB user = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The receiver is registered before init, so it is already active when init starts an
		// automatic login.
		registerMessageReceiver();
		init();
	}

	private void init() {
		user = new MyDB(this, getString(R.string.db_user));
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("惠众教育");
		login = (Button) findViewById(R.id.login);
		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);

		// Both fields must be non-empty; their values are copied into the String fields because
		// loginInit reads those, not the widgets.
		login.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 登录请求
				if (!username.getText().toString().equals("")
						&& !password.getText().toString().equals("")) {

					usernameString = username.getText().toString();
					passwordString = password.getText().toString();
					loginInit();
				} else {
					Toast.makeText(LoginActivity.this, "请填写账号密码",
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		// 已保存账号时自动登录
		if (!user.getData().equals("")) {
			// A saved record fills the fields and logs in at once; a malformed record only prints
			// a trace and leaves the screen waiting for manual input.
			try {
				JSONObject jsonObject = new JSONObject(user.getData());
				usernameString = jsonObject.getString("username");
				passwordString = jsonObject.getString("password");
				username.setText(usernameString);
				password.setText(passwordString);
				loginInit();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every network step and cache write happens in returnHint; a JSONException while parsing the
	 * profile or class info sends message 2 and skips every later step, including saving
	 * credentials.
	 */
	private void loginInit() {
		new LogicClass(this, "", "正在登录请稍后...") {
			@Override
			public void init() {

			}

			@Override
			public void returnHint(String str) {
				// Tags restart from one fixed entry on each attempt; class ids are added in the
				// loop below.
				tags = new HashSet<String>();
				tags.add("000000000000000000000000000000000000");
				Map<String, String> mapData = new HashMap<String, String>();
				// 用户登录
				mapData.put("stuname", usernameString);
				mapData.put("stupass", passwordString);
				String loginData = Service.submitPostData(mapData,getString(R.string.web_url_login));
				try {
					JSONObject jsonObject = new JSONObject(loginData);
					// The whole Result object of the login reply is cached under "MyData"; its
					// stu_id, stu_username and stu_name are read further down.
					MyDB mydata = new MyDB(LoginActivity.this, "MyData");
					mydata.setData(jsonObject.getJSONObject("Result").toString());
				
					// 获取班级信息
					Map<String, String> mapData1 = new HashMap<String, String>();
					mapData1.put("stuid",jsonObject.getJSONObject("Result").getString("stu_id"));
					String classinfoData = Service.submitPostData(mapData1,getString(R.string.web_url_get_classinfo));
					MyDB classInfo = new MyDB(LoginActivity.this,getString(R.string.db_classInfo));
					// The class list must be stored here before DataFormatting.GetClassInfoDB is
					// called below, which builds the loop's list from this store.
					classInfo.setData(new JSONObject(classinfoData).getJSONArray("Result").toString());

					new BaiDu(LoginActivity.this);

					// 保存账号密码
					if (!username.getText().toString().equals("")
							&& !password.getText().toString().equals("")) {
						// Credentials are saved only after login and class info parse without
						// error, so a failed attempt never overwrites the stored pair.
						JSONObject user1 = new JSONObject();
						user1.put("username",username.getText().toString() + "");
						user1.put("password",password.getText().toString() + "");
						user.setData(user1.toString());
					}
					
					// 获取各班级通知
					List<ClassInfoModel> list=DataFormatting.GetClassInfoDB(LoginActivity.this);
					for(int i=0;i<list.size();i++){
						Map<String, String> mapData2 = new HashMap<String, String>();
						mapData2.put("clasubid", list.get(i).getClasub_id());
						String getClassNotices = Service.submitPostData(mapData2,getString(R.string.web_url_get_class_notices));
						// Each class is parsed in its own try, so one bad notices reply is logged
						// and the loop moves on to the next class.
						try {
							JSONObject jsonObject1 = new JSONObject(getClassNotices);
							if(jsonObject1.getJSONArray("Result").length()>0){
								MyDB myDB = new MyDB(LoginActivity.this, getString(R.string.db_ClassNotices)+list.get(i).getClasub_id());
								MyDB bl = new MyDB(LoginActivity.this, list.get(i).getClasub_id()+"bl");
								// Only classes with at least one notice become push tags, with
								// dashes stripped; for example, id "a-b-c" gives tag "abc".
								tags.add(list.get(i).getClasub_id().replaceAll("-", ""));
								// 通知有变化时标记为未读
								if(!myDB.getData().equals(jsonObject1.getJSONArray("Result").toString())){
									// The "<id>bl" store is set to "T" when the new notice array
									// differs as text from the cached one; nothing here clears it.
									bl.setData("T");
								}
								myDB.setData(jsonObject1.getJSONArray("Result").toString());
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					//初始化公开课
					Map<String, String> mapData2 = new HashMap<String, String>();
					// Public notices are fetched with no parameters; a parse failure keeps the
					// previous cache and does not fail the login.
					String public_class_notices = Service.submitPostData(mapData2,getString(R.string.web_url_get_public_class_notices));
					MyDB db_public_class_notices = new MyDB(LoginActivity.this, getString(R.string.db_public_class_notices));
					try {
						JSONObject jsonObject1 = new JSONObject(public_class_notices);
						db_public_class_notices.setData(jsonObject1.getJSONArray("Result").toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					JPushInterface.init(getApplicationContext());
					// The alias is the student's username and the tags are the set built above;
					// the result arrives in mAliasCallback.
					JPushInterface.setAliasAndTags(getApplicationContext(), jsonObject.getJSONObject("Result").getString("stu_username"), tags,mAliasCallback);
					
					// Inside returnHint the name str refers to the method parameter, not the
					// static field, so the parameter's text is what gets embedded in the greeting.
					LoginActivity.str = "你好"+ jsonObject.getJSONObject("Result").getString("stu_name") + "同学,登录" +str +"~!";
					loggedIn = true;
					Message m = new Message();  
					m.what = 1;  
					toastHandler.sendMessage(m); 
					
				} catch (JSONException e) {
					e.printStackTrace();
					// Case 2 of toastHandler shows the failure toast and leaves this screen open
					// for another attempt.
					Message m = new Message();  
					m.what = 2;  
					toastHandler.sendMessage(m); 
				}
			}
		}.start();
	}
	Set<String> tags;
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	private MessageReceiver mMessageReceiver;
	private static final int MSG_SET_ALIAS = 1;
	/**
	 * True between onResume and onPause; because it is static, other classes can read it without a
	 * reference to this activity.
	 */
	public static boolean isForeground = false;
	// 设置别名
	private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			// Code 0 only logs; 6002 schedules a retry; any other code is logged as an error and
			// not retried.
			switch (code) {
			case 0:
				logs = "推送设置成功";
				Log.i("HY", logs);
				break;
			case 6002:
				logs = "推送设置失败将在60秒后重新设置";
				Log.i("HY", logs);
				// The alias travels in msg.obj, and the retry reaches mHandler after 1000 * 60 =
				// 60000 ms.
				mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,
						alias), 1000 * 60);
				break;

			default:
				logs = "失败代码 : " + code;
				Log.e("HY", logs);
			}
		}
	};

	// Handler处理类
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_SET_ALIAS:
				// 调用JPush API设置Alias
				Log.d("HY", "Set alias in handler.");
				// The retry sends only the alias and reports back to mAliasCallback, so repeated
				// 6002 results keep rescheduling every 60 seconds.
				JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
				break;
			default:
				Log.i("HY", "Unhandled msg - " + msg.what);
			}
		}
	};

	@Override
	protected void onResume() {
		isForeground = true;
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		isForeground = false;
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		try {
		// The null check covers destruction before registration; the try catches unregister errors
		// so super.onDestroy still runs.
		if (mMessageReceiver != null) {
			unregisterReceiver(mMessageReceiver);
		}}
		catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority 1000 places this receiver early among matching receivers for ordered
		// broadcasts.
		filter.setPriority(1000); 
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only this action is handled; extras are added on a second line only when
			// ExampleUtil.isEmpty reports them non-empty.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
				if (!ExampleUtil.isEmpty(extras)) {
					showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
				}
				setCostomMsg(showMsg.toString());
			}
		}
	}

	private void setCostomMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public Handler toastHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Shows the greeting, then starts MainActivity and finishes this activity, so Back
			// does not return to the login screen.
			case 1:
				Toast.makeText(LoginActivity.this, str,
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(LoginActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
				break;
			case 2:
				Toast.makeText(LoginActivity.this,"登录失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

}
