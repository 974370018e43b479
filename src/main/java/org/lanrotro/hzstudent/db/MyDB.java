/*
 * Wraps a private SharedPreferences file, named at construction, holding one string value that is
 * read and written under the key in db_name.
 */
package org.lanrotro.hzstudent.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharePreferences实现本地存储功能
 */
public class MyDB {
	
	private SharedPreferences sp = null;
	
	private String db_name="";
	
	public MyDB(Context activity, String db_name) {
		sp = activity.getSharedPreferences(db_name, Context.MODE_PRIVATE);
	}
	
	public boolean dataExists(){
		// A missing entry and a stored empty string give the same result, both false.
		return sp.getString(this.db_name,"").equals("") ? false : true;
	}
	
	public void setData(String data){
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(this.db_name, data);
		// commit writes synchronously, so the value is saved when setData returns.
		editor.commit();
	}
	
	public String getData(){
		return sp.getString(this.db_name, "");
	}
	
}
