/*
 * Shows a list page in a WebView and opens the detail screen for a chosen entry. onCreate opens
 * the loading dialog, reads the id, ss and name extras, and builds the WebView with its own page
 * and chrome clients. loadList starts a ListBuildThread with a new ListLoadHandler. showList
 * passes the static listJson to the page's list() function and closes the loading dialog.
 * openDetail launches YbAnormalDetail with the entry id and the search flag.
 */
package com.talderex.abnormal.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.talderex.adsplash.MainActivity;
import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.c.AppConfig;
import com.talderex.zzjdxlys.b.LoadingDialog;

public class YbAnormalList extends MainActivity {
	private String listName;

	/**
	 * Static, so the list JSON is shared by every instance and kept after this screen closes; it is
	 * passed into list().
	 */
	public static String listJson = "";
	
	Handler handler;
	
	WebView webView;
	
	int pageNumber = 1;
	
	int offset = 0;
	
	int count = 0;
	
	/**
	 * False between onPause and onResume; showList also sets it back to true.
	 */
	boolean resumed = true;
	
	/**
	 * Comes from the ss extra and is passed on as findlist, so YbAnormalDetail steps through
	 * AppConfig.items instead of YbAnormal.results.
	 */
	boolean searchMode = false;
	
	private String query = "";

	private int itemId = 0;
	
	// 打开选中条目的详情页
	static void openDetail(YbAnormalList list, String id) {
		// The id arrives as text and is parsed with Integer.parseInt, so a non-numeric id throws
		// NumberFormatException before any screen starts.
		Intent intent = new Intent(list, YbAnormalDetail.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", Integer.parseInt(id));
		intent.putExtra("findlist", list.searchMode);
		list.startActivity(intent);
	}
	
	static void loadList(YbAnormalList list) {
		// The handler is replaced before the thread starts, so each load gets a fresh
		// ListLoadHandler.
		list.handler = new ListLoadHandler(list);
		new ListBuildThread(list).start();
	}
	
	// 把列表交给页面脚本显示，并关闭加载提示
	static void showList(YbAnormalList list) {
		// listJson is escaped for the single-quoted string it is placed in.
		String script = "javascript:list('1','" + YbAnormalAboutus.toScriptString(listJson) + "','1');";
		// Runs list() in the page loaded by initViews, which has JavaScript enabled for this.
		list.webView.loadUrl(script);
		try {
			if (LoadingDialog.instance != null) {
				LoadingDialog.instance.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		list.resumed = true;
	}
	
	@Override
	public final void initViews() {
		super.initViews();
		allButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav));
		
		webView = (WebView)findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/docroot/list.db");
		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);		
		settings.setSupportZoom(false);		
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);	
		// Unlike the detail screen, this WebView also gets a WebViewClient, so page navigation
		// goes through ListWebViewClient.
		webView.setWebViewClient(new ListWebViewClient(this));
		webView.setWebChromeClient(new ListWebChromeClient(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// Message 0 is sent first, and showList later sends message 1.
			LoadingDialog.getInstance(this).handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		AppConfig.activity = this;
		setContentView(R.layout.main);

		// The intent must carry extras. A missing id gives 0, a missing ss gives false, and a
		// missing name gives null.
		Bundle bundle = getIntent().getExtras();
		itemId = bundle.getInt("id");
		searchMode = bundle.getBoolean("ss");
		listName = bundle.getString("name");
		
		Button backButton = (Button) findViewById(R.id.titleback);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ListCloseListener(this));
	
		initViews();
	}	
	
	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		resumed = true;
		AppConfig.activity = this;
		super.onResume();
	}
}
