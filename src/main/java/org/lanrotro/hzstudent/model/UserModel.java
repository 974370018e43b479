/*
 * Holds a student's profile as public string fields, each with a getter and setter; nothing here
 * checks or converts the values, so year and id stay as text.
 */
package org.lanrotro.hzstudent.model;

/**
 * 用户信息实体类
 */
public class UserModel {

	/**
	 * The fields are public, so they can be set directly as well as through the setters, and
	 * neither path checks the value.
	 */
	public String stu_username;

	public String stu_name;
	
	public String stu_sex;
	
	public String stu_year;
	
	public String imview;
	
	public String stu_id;

	public String getStu_name() {
		return stu_name;
	}

	public void setStu_name(String stu_name) {
		this.stu_name = stu_name;
	}

	public String getStu_username() {
		return stu_username;
	}

	public void setStu_username(String stu_username) {
		this.stu_username = stu_username;
	}

	public String getStu_sex() {
		return stu_sex;
	}

	public void setStu_sex(String stu_sex) {
		this.stu_sex = stu_sex;
	}

	public String getStu_year() {
		return stu_year;
	}

	public void setStu_year(String stu_year) {
		this.stu_year = stu_year;
	}

	public String getImview() {
		return imview;
	}

	public void setImview(String imview) {
		this.imview = imview;
	}

	public String getStu_id() {
		return stu_id;
	}

	public void setStu_id(String stu_id) {
		this.stu_id = stu_id;
	}
	
	
}
