/*
 * Fills list rows for public-course notices, using the same my_list layout and title/date binding
 * as the class-notice adapter but over PublicClassNotices items.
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
import org.lanrotro.hzstudent.model.PublicClassNotices;

/**
 * 用于加载公共课程通知的Adapter
 */
public class PublicClassNoticesAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	
	/**
	 * Its size is the row count, so it must be non-null; it is kept by reference, not copied.
	 */
	private List<PublicClassNotices> publicClassNotices;
	
	public PublicClassNoticesAdapter(Context context, List<PublicClassNotices> publicClassNotices) {
		this.mInflater = LayoutInflater.from(context);
		this.publicClassNotices = publicClassNotices;
	}

	@Override
	public int getCount() {
		return publicClassNotices.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder; 

		if (view == null) {

			holder = new ViewHolder();
		} else {

			holder = (ViewHolder) view.getTag();
		}
		// The row is inflated with no parent, so layout parameters from the list are not applied
		// at inflate time.
		view = mInflater.inflate(R.layout.my_list, null);

		holder.title = (TextView) view.findViewById(R.id.title);
		holder.title.setText(publicClassNotices.get(position).getClasub_not_title());
		// Marks the title selected, which a marquee-ellipsized TextView needs before it scrolls.
		holder.title.setSelected(true);
		holder.info = (TextView) view.findViewById(R.id.info);
		holder.info.setText(publicClassNotices.get(position).getClasub_not_date());

		// Storing the holder as the tag lets a later call that receives this row read it back.
		view.setTag(holder);

		return view;
	}

	public final class ViewHolder {

		public TextView title;
		public TextView info;
	}

}
