/*
 * Reads JSON text stored locally through MyDB and parses it into model objects with Gson. Each
 * static method opens a MyDB under a name taken from a string resource, reads its data and
 * converts it, so every call reads storage again and nothing is cached.
 */
package org.lanrotro.hzstudent.tool;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.ClassInfoModel;
import org.lanrotro.hzstudent.model.ClassNotices;
import org.lanrotro.hzstudent.model.PublicClassNotices;
import org.lanrotro.hzstudent.model.UserModel;

//本地数据库数据格式化
public class DataFormatting {

	/***** 格式化班级基本信息 **/

	public static List<ClassInfoModel> GetClassInfoDB(Activity activity) {

		MyDB classinfo = new MyDB(activity,
				activity.getString(R.string.db_classInfo));
		Gson gson = new Gson();
		// If the stored text is null or empty, Gson returns null here, so callers can get null
		// rather than an empty list.
		List<ClassInfoModel> ciList = gson.fromJson(classinfo.getData(),
				new TypeToken<List<ClassInfoModel>>() {
				}.getType());
		return ciList;
	}

	/**** 格式化存在本地的个人资料 ***/
	public static UserModel GetUserData(Activity activity) {
		MyDB mydata = new MyDB(activity, activity.getString(R.string.db_MyData));
		Gson gson = new Gson();
		// Personal data is stored as one JSON object, so it is parsed straight into a single
		// UserModel rather than a list.
		UserModel user = gson.fromJson(mydata.getData(), UserModel.class);
		return user;
	}

	/****** 格式化班级公告，参数为班级id ***/

	public static List<ClassNotices> GetClassNotices(Activity activity,
			String id) {

		// The class id is appended to the resource name, so each class has its own entry; id "12"
		// reads the entry named by the resource text followed by "12".
		MyDB classNotices = new MyDB(activity,activity.getString(R.string.db_ClassNotices) + id);
		Gson gson = new Gson();
		List<ClassNotices> cNlist = gson.fromJson(classNotices.getData(),
				new TypeToken<List<ClassNotices>>() {
				}.getType());
		return cNlist;
	}

	/*********************** 格式化公共班级公告 ***/
	public static List<PublicClassNotices> GetPublicClassNotices(
			Activity activity) {

		MyDB publicClassNotice = new MyDB(activity,
				activity.getString(R.string.db_public_class_notices));
		Gson gson = new Gson();
		List<PublicClassNotices> pcn = gson.fromJson(publicClassNotice.getData(),
				new TypeToken<List<PublicClassNotices>>() {
				}.getType());
		return pcn;
	}
}
