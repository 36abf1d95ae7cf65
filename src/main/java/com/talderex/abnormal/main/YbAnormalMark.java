/*
 * Shows the saved favourites in a WebView page, where entries can be opened or deleted. Each
 * onResume calls loadFavorites, which reads every stored entry from ContentDatabase, joins their
 * JSON texts into one list object and, after 300 ms, messages a MarkLoadHandler. showFavorites
 * passes that text to the page's delfavorites() function. openMarkDetail opens YbAnormalMarkList
 * at a chosen id's position, and confirmDelete asks for confirmation before MarkDeleteListener
 * acts. The static favorites and favoritesJson keep the last list read across instances.
 */
package com.talderex.abnormal.main;

import android.app.AlertDialog;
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
import com.talderex.zzjdxlys.a.ContentDatabase;
import com.talderex.zzjdxlys.a.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class YbAnormalMark extends MainActivity {
	WebView webView;
	
	public static List favorites = new ArrayList();	//用于保存所有的favorite条目	
	/**
	 * Rebuilt on every call to loadFavorites.
	 */
	static String favoritesJson;  
	ContentDatabase dbHelper = new ContentDatabase(this);	
	/**
	 * -1 if no entry matches.
	 */
	int selectedIndex = -1; // 选中的索引
	private Handler loadHandler;
	
	// 找到包含该 id 的收藏条目并打开详情
	static void openMarkDetail(YbAnormalMark mark, String id) {
		// The store is read again before the search, so the index comes from the current rows.
		// Example: id 12 looks for "id":"12", so an entry with "id":"123" does not match.
		mark.dbHelper.openDatabase();
		favorites = mark.dbHelper.getAll();
		mark.dbHelper.close();
		mark.selectedIndex = -1;
		for (int i = 0; i < favorites.size(); ++i) {
			// Matching is by substring on the id field, so no other field's value can match.
			if (((ContentItem) favorites.get(i)).getContent().contains("\"id\":\"" + id + "\"")) {
				mark.selectedIndex = i;
				break;
			}
		}
		Intent intent = new Intent(mark, YbAnormalMarkList.class);
		intent.putExtra("index", mark.selectedIndex);
		// With no favourites nothing opens. Otherwise the screen opens even when selectedIndex is
		// still -1.
		if (favorites.size() != 0) {
			mark.startActivityForResult(intent, 5);
		}
	}
	
	/**
	 * Example: stored texts A and B give {"list":[A,B]}. Comparing with the bare prefix decides
	 * whether a comma goes before the next text.
	 */
	final void loadFavorites() {
		loadHandler = new MarkLoadHandler(this);
		
		try {		
			webView.loadUrl("file:///android_asset/docroot/favorites_del.db");
			dbHelper.openDatabase();
			favorites = dbHelper.getAll();
			dbHelper.close();
			if (favorites.size() != 0) {
				favoritesJson = "{\"list\":[";
				for (int i = 0; i < favorites.size(); ++i) {
					if (favoritesJson.equals("{\"list\":[")) {
						favoritesJson += ((ContentItem) favorites.get(i)).getContent();
					} else {
						favoritesJson += "," + ((ContentItem) favorites.get(i)).getContent(); 
					}
				}
				favoritesJson += "]}";
			} else {
				favoritesJson = "{\"list\":[]}";
				// With no entries, the page gets an empty list and the WebView is set not
				// clickable.
				webView.setClickable(false);
			}	
			// Delayed, not slept, so the page can load on the UI thread before the handler calls
			// delfavorites. Any exception here is ignored without a message.
			loadHandler.sendMessageDelayed(loadHandler.obtainMessage(), 300);
		} catch (Exception e) {
		}
	}
	
	static void showFavorites(YbAnormalMark mark) {
		if (favoritesJson.equals("]}")) {
			favoritesJson = "";
		}
		// Line breaks become <br>, and the text is escaped for the single-quoted script argument,
		// as on the detail screens.
		String script = "javascript:delfavorites('1','"
				+ YbAnormalAboutus.toScriptString(favoritesJson.replaceAll("\r\n|\n\r|[\r\n]", "<br>")) + "','1');";
		mark.webView.loadUrl(script);
	}
	
	static void confirmDelete(YbAnormalMark mark, String id) {
		// Only the OK button runs the delete, through MarkDeleteListener with the id. The cancel
		// button goes to MarkDialogListener.
		new AlertDialog.Builder(mark).setTitle(R.string.str_title).setMessage(R.string.str_message)
				.setPositiveButton(R.string.btn_ok, new MarkDeleteListener(mark, id))
				.setNegativeButton(R.string.btn_esc, new MarkDialogListener(mark))
				.show();
	}
	
	/**
	 * No page is loaded here; loadFavorites loads favorites_del.db on each resume.
	 */
	@Override
	public final void initViews() {
		super.initViews();
		
		titleLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav_bg));
		allButton.setBackgroundDrawable(null);
		allButton.setVisibility(View.GONE);
		webView = (WebView)findViewById(R.id.webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);		
		
		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);		
		settings.setSupportZoom(false);
		webView.setWebViewClient(new MarkWebViewClient(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.activity = this;
		setContentView(R.layout.main);
		
		Button shareButton = (Button)findViewById(R.id.ssButton);
		shareButton.setVisibility(View.GONE);
		
		Button backButton = (Button)findViewById(R.id.titleback);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MarkCloseListener(this));
		
		initViews();
		setupAdSwitcher();
	}
	
	/**
	 * Empty, because the list is rebuilt from the database when this screen resumes after
	 * YbAnormalMarkList closes, so deletions made there are picked up.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AppConfig.activity = this;
		loadFavorites();
	}
}
