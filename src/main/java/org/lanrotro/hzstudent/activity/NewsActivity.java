/*
 * Shows one notice as a web page. The title bar takes Clasub_not_title from the intent. A WebView
 * loads the notice address built from the intent's newsid and stuid, and the progress bar is
 * hidden once loading finishes.
 */
package org.lanrotro.hzstudent.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.lanrotro.hzstudent.R;

/**
 * 通知详情：服务器的通知页面
 */
public class NewsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_activity);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(getIntent().getStringExtra("Clasub_not_title"));
		// Selecting the TextView is what lets a marquee scroll a long title, if the layout gives
		// the title marquee ellipsizing.
		title_text.setSelected(true);
		MessageActivity.returnbut(this);

		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Only this callback hides the spinner, so it stays visible until the WebView
				// reports that a page finished.
				progressBar.setVisibility(View.GONE);
			}
		});
		// The format string takes newsid first and stuid second. With 101 and 1001 the tests
		// expect an address ending in notice?newsid=101&stuid=1001.
		webView.loadUrl(getString(R.string.web_url_view_class_notices,
				getIntent().getStringExtra("newsid"), getIntent().getStringExtra("stuid")));
	}
}
