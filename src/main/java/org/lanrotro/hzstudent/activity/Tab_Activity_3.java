/*
 * Tab that sets a fixed title and inflates tab_3.
 */
package org.lanrotro.hzstudent.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.lanrotro.hzstudent.R;

public class Tab_Activity_3 extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		MainActivity.titleTextView.setText("ddddd");
		// Inflating with a null root drops the root layout parameters of tab_3.
		return inflater.inflate(R.layout.tab_3, null);
	}
}
