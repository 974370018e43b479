/*
 * Class-subject tab that lists the student's classes from local storage. On the shared refresh
 * button it fetches each class's notices from the server, caches them per class, and sets a "T"
 * flag for a class whose cached notices changed. Tapping a class with cached notices resets that
 * flag to "F" and opens MessageActivity for it, while a class without notices only shows a toast.
 * Both paths post message 1 to toastHandler, which rebuilds the adapter over the same
 * classInfoModels list.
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
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.adapter.KeTangAdapter;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.ClassInfoModel;
import org.lanrotro.hzstudent.model.ClassNotices;
import org.lanrotro.hzstudent.service.LogicClass;
import org.lanrotro.hzstudent.service.Service;
import org.lanrotro.hzstudent.tool.DataFormatting;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_Activity_1 extends Fragment {
	private TextView textView;
	private ListView listView;
	private KeTangAdapter myAdapter;
	private List<ClassInfoModel> classInfoModels;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		MainActivity.titleTextView.setText(getString(R.string.tab_text1));
		
		final View view=inflater.inflate(R.layout.tab_1, container,false);
		
		
		MainActivity.gengxin.setVisibility(View.VISIBLE);
		// gengxin and titleTextView are static views of MainActivity shared by every tab, so this
		// listener replaces whatever the previously created tab set.
		MainActivity.gengxin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new LogicClass(getActivity(), "", "") {
					
					@Override
					public void returnHint(String hint) {
						// One POST per class, keyed by clasubid; a reply that fails to parse only
						// skips that class, and the loop goes on.
						for (int i = 0; i < classInfoModels.size(); i++) {
							Map<String, String> mapData=new HashMap<String, String>();
							mapData.put("clasubid", classInfoModels.get(i).getClasub_id());
					    	String getClassNotices=Service.submitPostData(mapData, getString(R.string.web_url_get_class_notices));
							try {
								JSONObject jsonObject=new JSONObject(getClassNotices);
								// An empty Result array leaves both the cache and the flag
								// untouched, so the earlier notices stay in place.
								if (jsonObject.getJSONArray("Result").length()>0) {
									MyDB myDB=new MyDB(getActivity(), getString(R.string.db_ClassNotices)+classInfoModels.get(i).getClasub_id());
									MyDB bl=new MyDB(getActivity(), classInfoModels.get(i).getClasub_id()+"bl");
									// Comparing with the old cache before overwriting it is what
									// detects new notices; doing the write first would never set
									// the flag.
									if (!myDB.getData().equals(jsonObject.getJSONArray("Result").toString())&&!jsonObject.getJSONArray("Result").toString().equals("")) {
										bl.setData("T");
									}
									myDB.setData(jsonObject.getJSONArray("Result").toString());
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						Message msg=new Message();
						msg.what=1;
						toastHandler.sendMessage(msg);
					}
					@Override
					public void init() {
						
					}
				}.start();
			}

			
		});
        listView=(ListView)view.findViewById(R.id.tab1_list);
        textView=(TextView)view.findViewById(R.id.classText);
        classInfoModels=DataFormatting.GetClassInfoDB(getActivity());
        myAdapter=new KeTangAdapter(getActivity(), classInfoModels);
    	listView.setAdapter(myAdapter);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Reads the per-class cache; a class with no cached notices falls to the toast
				// branch, which says it has no messages yet.
				List<ClassNotices> classNotices=DataFormatting.GetClassNotices(getActivity(), classInfoModels.get(position).getClasub_id());
				if (classNotices!=null&&classNotices.size()!=0) {
					MyDB myDB=new MyDB(getActivity(), classInfoModels.get(position).getClasub_id()+"bl");
					myDB.setData("F");
					Message msg=new Message();
					msg.what=1;
					toastHandler.sendMessage(msg);
					System.out.println(classInfoModels.get(position).getClasub_name()+"   "+classInfoModels.get(position).getClasub_id());
					startActivity(new Intent(getActivity(), MessageActivity.class).putExtra("Clasub_name", classInfoModels.get(position).getClasub_name()).putExtra("Clasub_id", classInfoModels.get(position).getClasub_id()));
				}else {
					Toast.makeText(getActivity(), classInfoModels.get(position).getClasub_name()+",暂无消息!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
    	
    	// Visibility is decided once here; later refreshes only swap the adapter and never toggle
    	// these views.
    	if (classInfoModels.size()>0) {
			listView.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		return view;
	}
	/**
	 * Message 1 only recreates the adapter; classInfoModels is not reloaded, so the class list
	 * itself stays as it was loaded in onCreateView.
	 */
	public Handler toastHandler=new Handler(){
 		@Override
 		public void handleMessage(Message msg) {
 			switch (msg.what) {
 			case 1:
 				myAdapter=new KeTangAdapter(getActivity(),classInfoModels);
				listView.setAdapter(myAdapter);
            	break;
			default:
				break;
			}
 		};
 	};
}
