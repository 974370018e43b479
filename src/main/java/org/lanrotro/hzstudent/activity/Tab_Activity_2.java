/*
 * Public-notice tab that shows notices loaded from local storage. On the shared refresh button it
 * downloads the public notice list, replaces the cached copy and asks toastHandler to reload.
 * Message 1 rebuilds the list from the new cache, and message 2 shows an update-failed toast.
 * Tapping a notice opens NewsActivity with its title, id and the student id from the stored
 * profile.
 */
package org.lanrotro.hzstudent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.adapter.PublicClassNoticesAdapter;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.PublicClassNotices;
import org.lanrotro.hzstudent.service.LogicClass;
import org.lanrotro.hzstudent.service.Service;
import org.lanrotro.hzstudent.tool.DataFormatting;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_Activity_2 extends Fragment{
	private ListView listView;
	private PublicClassNoticesAdapter myAdapter;
	private List<PublicClassNotices> publicClassNotices;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MainActivity.gengxin.setVisibility(View.VISIBLE);
		// Replaces any refresh listener set by another tab, since gengxin is a static view of
		// MainActivity.
		MainActivity.gengxin.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				new LogicClass(getActivity(), "", "") {
					
					@Override
					public void returnHint(String hint) {
						// The request carries no parameters; an empty map is still passed because
						// submitPostData takes one.
						Map<String, String> mapClassData=new HashMap<String, String>();
				    	String public_class_notices=Service.submitPostData(mapClassData, getString(R.string.web_url_get_public_class_notices));
				    	MyDB db_public_class_notices=new MyDB(getActivity(), getString(R.string.db_public_class_notices));
				    	try {
							JSONObject jsonObject=new JSONObject(public_class_notices);
							// The Result array is stored as is, even when empty, unlike the
							// per-class refresh in Tab_Activity_1.
							db_public_class_notices.setData(jsonObject.getJSONArray("Result").toString());
							Message msg=new Message();
							msg.what=1;
							toastHandler.sendMessage(msg);
						} catch (JSONException e) {
							e.printStackTrace();
							Message msg=new Message();
							msg.what=2;
							toastHandler.sendMessage(msg);
						}
					}
					@Override
					public void init() {
						
					}
				}.start();
			}
		});
		
		MainActivity.titleTextView.setText(getString(R.string.tab_text2));
		
		View view=inflater.inflate(R.layout.tab_2, container,false);
        listView=(ListView)view.findViewById(R.id.tab2_list);
        publicClassNotices=DataFormatting.GetPublicClassNotices(getActivity());
        myAdapter=new PublicClassNoticesAdapter(getActivity(), publicClassNotices);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The profile JSON is read at click time; if it fails to parse or has no stu_id,
				// the exception is printed and nothing opens.
				MyDB mydata=new MyDB(getActivity(), getString(R.string.db_MyData));
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(mydata.getData());
					startActivity(new Intent(getActivity(), NewsActivity.class).putExtra("Clasub_not_title", publicClassNotices.get(position).getClasub_not_title()).putExtra("newsid", publicClassNotices.get(position).getClasub_not_id()).putExtra("stuid", jsonObject.getString("stu_id")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		return view;
	}
	public Handler toastHandler=new Handler(){
 		@Override
 		public void handleMessage(Message msg) {
 			switch (msg.what) {
 			case 1:
 				// Unlike Tab_Activity_1, the data list is reloaded from the cache before the
 				// adapter is rebuilt, so the click handler indexes the new entries.
 				publicClassNotices=DataFormatting.GetPublicClassNotices(getActivity());
 				myAdapter=new PublicClassNoticesAdapter(getActivity(), publicClassNotices);
				listView.setAdapter(myAdapter);
				break;
			case 2:
				Toast.makeText(getActivity(), "更新失败", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
 		};
 	};
}
