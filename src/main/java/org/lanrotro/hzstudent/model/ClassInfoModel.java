/*
 * Holds one class entry as public string fields with matching getters and setters; every value,
 * including ids, seat numbers and status codes, is kept as text.
 */
package org.lanrotro.hzstudent.model;

/**
 * 课堂信息实体类
 */
public class ClassInfoModel {

	/**
	 * Also names the local flag file read by KeTangAdapter, as this id followed by "bl".
	 */
	public String clasub_id;
	
	public String clasub_name;
	
	/**
	 * Shown after the seat-number label in KeTangAdapter rows.
	 */
	public String clasub_stu_order;
	
	public String clasub_status;
	
	public String clasub_number;
	
	public String clasub_stu_date;
	
	/**
	 * Compared as text by KeTangAdapter, where "2" hides the seat-number line.
	 */
	public String clasub_ordstatus;

	public String getClasub_ordstatus() {
		return clasub_ordstatus;
	}

	public void setClasub_ordstatus(String clasub_ordstatus) {
		this.clasub_ordstatus = clasub_ordstatus;
	}

	public String getClasub_id() {
		return clasub_id;
	}

	public void setClasub_id(String clasub_id) {
		this.clasub_id = clasub_id;
	}

	public String getClasub_name() {
		return clasub_name;
	}

	public void setClasub_name(String clasub_name) {
		this.clasub_name = clasub_name;
	}

	public String getClasub_stu_order() {
		return clasub_stu_order;
	}

	public void setClasub_stu_order(String clasub_stu_order) {
		this.clasub_stu_order = clasub_stu_order;
	}

	public String getClasub_status() {
		return clasub_status;
	}

	public void setClasub_status(String clasub_status) {
		this.clasub_status = clasub_status;
	}

	public String getClasub_number() {
		return clasub_number;
	}

	public void setClasub_number(String clasub_number) {
		this.clasub_number = clasub_number;
	}

	public String getClasub_stu_date() {
		return clasub_stu_date;
	}

	public void setClasub_stu_date(String clasub_stu_date) {
		this.clasub_stu_date = clasub_stu_date;
	}
	
}
