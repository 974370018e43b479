/*
 * Shows the notices of one class subject, whose id and name arrive as intent extras, in a list.
 * Tapping a notice reads the student id from the locally stored profile JSON and opens
 * NewsActivity with the notice title, notice id and student id. The shared returnbut helper gives
 * any activity a visible back image that finishes it.
 */
package org.lanrotro.hzstudent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.adapter.MyAdapter;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.ClassNotices;
import org.lanrotro.hzstudent.service.LogicClass;
import org.lanrotro.hzstudent.tool.DataFormatting;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends Activity{
	private ListView listView;
	private MyAdapter myAdapter;
	/**
	 * Loaded once in init from DataFormatting for the Clasub_id extra; the click handler indexes
	 * it by list position, so it must stay the same list the adapter shows.
	 */
	private List<ClassNotices> classNotices;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);
		init();
	}
	private void init() {
		TextView title_text=(TextView)findViewById(R.id.title_text);
		title_text.setText(getIntent().getStringExtra("Clasub_name"));
		title_text.setSelected(true);
        listView=(ListView)findViewById(R.id.tab2_list);
        classNotices=DataFormatting.GetClassNotices(this, getIntent().getStringExtra("Clasub_id"));
        myAdapter=new MyAdapter(this, classNotices);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// position is final so this anonymous LogicClass can still read it later in
				// returnHint.
				new LogicClass(MessageActivity.this, "", "") {
					
					@Override
					public void returnHint(String hint) {
						MyDB mydata=new MyDB(MessageActivity.this, getString(R.string.db_MyData));
						JSONObject jsonObject;
						try {
							// If the stored profile is not valid JSON or lacks stu_id, the
							// JSONException is printed and no NewsActivity starts.
							jsonObject = new JSONObject(mydata.getData());
							startActivity(new Intent(MessageActivity.this, NewsActivity.class).putExtra("Clasub_not_title", classNotices.get(position).getClasub_not_title()).putExtra("newsid", classNotices.get(position).getClasub_not_id()).putExtra("stuid", jsonObject.getString("stu_id")));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					
					@Override
					public void init() {
						
					}
				}.start();
			}
		});
        returnbut(this);
	}
	/**
	 * Any activity whose layout holds R.id.returnbut can reuse this; the image is made visible and
	 * a tap only calls finish.
	 */
	static void returnbut(final Activity activity){
		ImageView returnbut=(ImageView)activity.findViewById(R.id.returnbut);
		returnbut.setVisibility(View.VISIBLE);
		
		returnbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}
}
