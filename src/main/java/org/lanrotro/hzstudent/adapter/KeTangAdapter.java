/*
 * Fills list rows for class entries: each row shows a class name, a seat-number line and an image
 * whose visibility comes from a per-class local flag read through MyDB. getCount takes the row
 * count from the supplied list, and getView builds each row from the model at that position.
 */
package org.lanrotro.hzstudent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.lanrotro.hzstudent.R;
import org.lanrotro.hzstudent.db.MyDB;
import org.lanrotro.hzstudent.model.ClassInfoModel;

/**
 * 用于加载课堂信息的Adapter
 */
public class KeTangAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	
	private Context context;
	
	/**
	 * Held by reference, not copied, so row count and content follow this list; it must be
	 * non-null because getCount calls size on it.
	 */
	private List<ClassInfoModel> classInfoModels;

	public KeTangAdapter(Context context,List<ClassInfoModel> classInfoModels) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.classInfoModels = classInfoModels;
	}

	@Override
	public int getCount() {
		return classInfoModels.size();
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
		// A fresh row is inflated on every call, so the holder's views are always looked up again
		// from this new row.
		view = mInflater.inflate(R.layout.ketang_list, null);

		holder.title = (TextView) view.findViewById(R.id.textView1);
		holder.title.setText(classInfoModels.get(position).getClasub_name()+"");
		holder.info = (TextView) view.findViewById(R.id.textView2);
		holder.info.setText("您的座位号为: "+classInfoModels.get(position).getClasub_stu_order());
		// An ordstatus of "2" hides the seat-number line; the value must be non-null because
		// equals is called on it.
		if(classInfoModels.get(position).getClasub_ordstatus().equals("2")){
			holder.info.setVisibility(View.GONE);
		}else{
			holder.info.setVisibility(View.VISIBLE);
		}
		holder.img = (ImageView)view.findViewById(R.id.imageView1);
		// The flag lives in a preferences file named by the class id plus "bl", e.g. id "15" reads
		// file "15bl"; only the stored value "T" shows the image, and INVISIBLE keeps the image's
		// space in the row.
		MyDB bl = new MyDB(context,classInfoModels.get(position).getClasub_id()+"bl");
		if(bl.getData().equals("T")){
			holder.img.setVisibility(View.VISIBLE);
		}else{
			holder.img.setVisibility(View.INVISIBLE);
		}

		view.setTag(holder);

		return view;
	}

	public final class ViewHolder {

		public TextView title;
		public TextView info;
		public ImageView img;
	}

}
