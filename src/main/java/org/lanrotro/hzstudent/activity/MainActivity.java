/*
 * Builds the main screen from a shared title bar and a three-tab bar. Each tab pairs a fragment
 * class with a label and an icon, taken from the arrays by the same index. The title text and the
 * refresh icon are published through static fields so that code outside this activity can reach
 * them. Every new MainActivity overwrites these fields with its own views.
 */
package org.lanrotro.hzstudent.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.lanrotro.hzstudent.R;

/**
 * 主界面：共用的标题栏和下方的标签栏
 */
public class MainActivity extends FragmentActivity {
	// 各标签页设置的标题和刷新按钮
	public static TextView titleTextView;
	public static ImageView gengxin;

	/**
	 * The three arrays are read with one index i, so they must keep the same length and the same
	 * order. A shorter texts or images array would throw ArrayIndexOutOfBoundsException in
	 * onCreate.
	 */
	private final Class<?>[] fragments = { Tab_Activity_1.class, Tab_Activity_2.class, Tab_Activity_4.class };
	private final int[] texts = { R.string.tab_text1, R.string.tab_text2, R.string.tab_text3 };
	private final int[] images = { R.drawable.icon_banji, R.drawable.icon_xiaoxi, R.drawable.icon_users };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// These statics always hold the views of the most recently created main screen, not of any
		// earlier instance.
		titleTextView = (TextView) findViewById(R.id.title_text);
		gengxin = (ImageView) findViewById(R.id.gengxin);

		FragmentTabHost tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		for (int i = 0; i < fragments.length; i++) {
			// Each tab gets its own inflated indicator view. The null parent means the root layout
			// parameters of tab_item_view are not applied.
			View tab = getLayoutInflater().inflate(R.layout.tab_item_view, null);
			((ImageView) tab.findViewById(R.id.imageview)).setImageResource(images[i]);
			((TextView) tab.findViewById(R.id.textview)).setText(texts[i]);
			// The tab tag is the label text. No arguments Bundle is passed, so each fragment is
			// created with no arguments.
			tabHost.addTab(tabHost.newTabSpec(getString(texts[i])).setIndicator(tab), fragments[i], null);
		}
	}
}
