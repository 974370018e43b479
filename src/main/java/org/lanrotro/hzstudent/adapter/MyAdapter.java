/*
 * Fills list rows for class notices, each showing a notice's title and date in the my_list layout.
 * The row count comes from the supplied list, and getView reads the notice at the given position.
 */
package org.lanrotro.hzstudent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.model.ClassNotices;

/**
 * 用于加载课堂通知的BaseAdapter
 */
public class MyAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	/**
	 * Kept by reference and must be non-null, since getCount calls size on it.
	 */
	private List<ClassNotices> classNotices;

	public MyAdapter(Context context, List<ClassNotices> classNotices) {
		this.mInflater = LayoutInflater.from(context);
		this.classNotices = classNotices;
	}

	public int getCount() {
		return classNotices.size();
	}

	public Object getItem(int position) {

		return null;
	}

	public long getItemId(int position) {

		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {

			holder = new ViewHolder();
		} else {

			holder = (ViewHolder) view.getTag();
		}
		view = mInflater.inflate(R.layout.my_list, null);

		holder.title = (TextView) view.findViewById(R.id.title);
		holder.title.setText(classNotices.get(position).getClasub_not_title());
		// Selecting the title lets a TextView with marquee ellipsizing scroll text that does not
		// fit, if the layout sets that mode.
		holder.title.setSelected(true);
		holder.info = (TextView) view.findViewById(R.id.info);
		holder.info.setText(classNotices.get(position).getClasub_not_date());

		// The holder is stored as the row's tag so that a later call receiving this row as view
		// can read it back.
		view.setTag(holder);

		return view;
	}

	public final class ViewHolder {

		public TextView title;
		public TextView info;

	}

}
