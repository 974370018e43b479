/*
 * Profile tab that hides the shared refresh button and fills the student's name, username, sex and
 * year from the stored user data. It also offers a contact dialog, and a logout button that clears
 * the stored user and returns to LoginActivity.
 */
package org.lanrotro.hzstudent.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.UserModel;
import org.lanrotro.hzstudent.tool.DataFormatting;

public class Tab_Activity_4 extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MainActivity.titleTextView.setText(getString(R.string.tab_text3));
		
		View view=inflater.inflate(R.layout.tab_4, container,false);
		
		init(view);
		
		return view;
	}
	private TextView stu_name,stu_username,stu_sex,stu_year;
	public Button lianxiwomen,zhuxiao;
	private UserModel userModel;
	private ImageView sex_image;
	
	private void init(View view){
		// This tab has nothing to refresh, so the shared button the other tabs show is hidden
		// here.
		MainActivity.gengxin.setVisibility(View.GONE);
		stu_name=(TextView)view.findViewById(R.id.stu_name);
		stu_username=(TextView)view.findViewById(R.id.stu_username);
		stu_sex=(TextView)view.findViewById(R.id.stu_sex);
		stu_year=(TextView)view.findViewById(R.id.stu_year);
		sex_image=(ImageView)view.findViewById(R.id.sex_image);
		
		userModel=DataFormatting.GetUserData(getActivity());
		stu_name.setText(userModel.getStu_name());
		stu_username.setText(userModel.getStu_username());
		stu_sex.setText(userModel.getStu_sex());
		stu_year.setText(userModel.getStu_year());
		
		// Any value other than the literal character for male gets the woman image.
		if (userModel.getStu_sex().equals("男")) {
			sex_image.setImageResource(R.drawable.male);
		} else {
			sex_image.setImageResource(R.drawable.woman);
		}
		
		
		lianxiwomen=(Button)view.findViewById(R.id.lianxiwomen);
		lianxiwomen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null positive listener means the button only dismisses the dialog.
				new AlertDialog.Builder(getActivity()).setTitle("我们的联系方式").setMessage("联系电话:\n010-55501234或55501235\n官方QQ号:\n100000001\n官方微信:\nexampleschool\n官方微博:\nhttp://weibo.example\n官方网站:\nwww.school.example").setPositiveButton("我知道了", null).show();
			}
		});
		zhuxiao=(Button)view.findViewById(R.id.zhuxiao);
		zhuxiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The stored user data is overwritten before leaving; then the host activity
				// finishes and LoginActivity starts, so back does not return to this tab.
				new MyDB(getActivity(), getString(R.string.db_user)).setData("");
				getActivity().finish();
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
			}
		});
	}
}
