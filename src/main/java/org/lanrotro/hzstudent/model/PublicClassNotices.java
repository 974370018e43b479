/*
 * Holds one public-course notice with the same three text fields as ClassNotices;
 * PublicClassNoticesAdapter shows its title and date.
 */
package org.lanrotro.hzstudent.model;

/**
 * 公共课通知实体类
 */
public class PublicClassNotices {

	public String clasub_not_id;
	

	public String clasub_not_title;
	

	/**
	 * Kept as text and shown unchanged in the list row.
	 */
	public String clasub_not_date;

	public String getClasub_not_id() {
		return clasub_not_id;
	}

	public void setClasub_not_id(String clasub_not_id) {
		this.clasub_not_id = clasub_not_id;
	}

	public String getClasub_not_title() {
		return clasub_not_title;
	}

	public void setClasub_not_title(String clasub_not_title) {
		this.clasub_not_title = clasub_not_title;
	}

	public String getClasub_not_date() {
		return clasub_not_date;
	}

	public void setClasub_not_date(String clasub_not_datel) {
		this.clasub_not_date = clasub_not_datel;
	}
	
}
