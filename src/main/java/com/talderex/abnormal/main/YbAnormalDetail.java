/*
 * Shows one formula entry in a WebView page and lets the user step to neighbouring entries, change
 * text size, save the entry as a favourite, mail it, or post its title as a renren status.
 * onCreate reads the id and findlist extras, finds the entry's position in either AppConfig.items
 * or YbAnormal.results, and builds a popup with save, mail, renren and close buttons. loadItem
 * starts a DetailJsonThread for a position, and showDetail hands the json field to the page's
 * detail() script function. Save, mail and shareStatus all read that json field.
 */
package com.talderex.abnormal.main;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talderex.adsplash.MainActivity;
import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.c.AppConfig;
import com.talderex.zzjdxlys.a.ContentDatabase;
import com.talderex.zzjdxlys.a.Formula;
import com.talderex.zzjdxlys.b.LoadingDialog;
import com.renren.api.connect.android.status.StatusSetRequestParam;

import org.json.JSONException;
import org.json.JSONObject;

public class YbAnormalDetail extends MainActivity implements OnClickListener, OnTouchListener {	
	WebView webView;
	
	private TextView titleView;
	private ImageView leftImage, rightImage, saveImage;
	
	// 字体加、减
	private Button zoomInButton, zoomOutButton;
	
	// 分享
	private Button shareButton;
	private PopupWindow popupWindow;
	private Button saveButton, mailButton, exitButton, rrButton;
	
	/**
	 * Id from the launching intent. It is used only in onCreate, to find the starting index.
	 */
	private int itemId; // 当前公式的id

	Handler handler;
	
	Handler loadHandler;
	
	/**
	 * Chooses the list that index counts into: AppConfig.items when true, YbAnormal.results
	 * otherwise.
	 */
	boolean fromFindList = false;
	
	/**
	 * Position in that list. onCreate sets it, and each arrow moves it by one before calling
	 * loadItem.
	 */
	int index = 0;	// 当前索引
	
	/**
	 * Text of the entry on screen. showDetail rewrites it with line breaks as <br>, and that
	 * rewritten text is what gets saved, mailed and shared.
	 */
	String json;
	
	/**
	 * Shows a short toast in the middle of the screen.
	 */
	private void showToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	/**
	 * Each call replaces loadHandler with a new DetailUpdateHandler before the DetailJsonThread
	 * for the position is started.
	 */
	final void loadItem(int position) {
		try {
			// Message 0 is sent at the start, and showDetail sends message 1 once the entry is
			// shown. A failure here only prints a trace, and loading goes on.
			LoadingDialog.getInstance(YbAnormalDetail.this).handler
					.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The title comes from the list that index points into.
		java.util.List<Formula> formulas = fromFindList ? AppConfig.items : YbAnormal.results;
		// The size check stops get() from running on an empty list. In that case the title stays
		// as it was.
		if (formulas.size() != 0) {
			titleView.setText(formulas.get(position).getTitle());
		}
		loadHandler = new DetailUpdateHandler(this);
        (new DetailJsonThread(this, position)).start();
	}

	// 把当前公式交给页面脚本显示，并关闭加载提示
	static void showDetail(YbAnormalDetail detail) {
		// The JSON goes inside a single-quoted JavaScript string, so line breaks, lone ones too, are
		// turned into <br> first, and the rest is escaped for the string literal.
		detail.json = detail.json.replaceAll("\r\n|\n\r|[\r\n]", "<br>").trim();
		String script = "javascript:detail('" + YbAnormalAboutus.toScriptString(detail.json) + "');";
		// Loading a javascript: URL runs detail() in the page that initViews loaded, which is why
		// JavaScript is enabled there.
		detail.webView.loadUrl(script);
		try {
			// The null check covers the case where no dialog instance was ever made. Any other
			// failure only prints a trace.
			if (LoadingDialog.instance != null) {
				LoadingDialog.instance.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finishLoading();
	}

	/**
	 * Loads the local detail page from the app assets, makes the background see-through and
	 * enables JavaScript, so that showDetail's javascript: calls can run in it.
	 */
	@Override
	public final void initViews() {
		super.initViews();
		allButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav));
		webView = (WebView)findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/docroot/detail.db");
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);		
		
		WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);		
		settings.setSupportZoom(false);
		webView.setWebChromeClient(new DetailWebChromeClient(this));
	}

	/**
	 * Order matters here. The extras are read before the index search that uses them, and
	 * initViews runs last, after the popup, the renren setup and the handler.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.activity = this;
		setContentView(R.layout.main);
	
		((RelativeLayout)findViewById(R.id.btn_leftorright)).setVisibility(View.VISIBLE);
		shareButton = (Button) findViewById(R.id.ssButton);
		shareButton.setOnTouchListener(this);	
		
		titleView = (TextView)findViewById(R.id.titlemsg);

		// 字号
		zoomInButton = (Button) findViewById(R.id.ajia);
		zoomOutButton = (Button) findViewById(R.id.ajian);
		zoomOutButton.setVisibility(View.VISIBLE);
		zoomInButton.setVisibility(View.VISIBLE);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);

		// getExtras() must not be null. A missing id gives 0, and a missing findlist gives false.
		Bundle extras = getIntent().getExtras();
		itemId = extras.getInt("id");
		fromFindList = extras.getBoolean("findlist");

		Button backButton = (Button)findViewById(R.id.titleback);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new DetailCloseListener(this));
		
		// 保存按钮
		saveImage = (ImageView) findViewById(R.id.btn_saveimg);
		saveImage.setOnTouchListener(this);		
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View popLayout = inflater.inflate(R.layout.popup, null);
		
		saveButton = (Button) popLayout.findViewById(R.id.save_btn);
		mailButton = (Button) popLayout.findViewById(R.id.mail_btn);
		exitButton = (Button) popLayout.findViewById(R.id.exit_btn);
		saveButton.setOnClickListener(this);
		mailButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		// The popup fills the width and wraps its height. Only onTouch shows it.
		popupWindow = new PopupWindow(popLayout,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		leftImage = (ImageView) findViewById(R.id.btn_leftimg);
		rightImage = (ImageView) findViewById(R.id.btn_rightimg);
		leftImage.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		
		// Linear search for the entry whose id equals itemId. Example: with ids 7, 9, 12 and
		// itemId 12, index becomes 2. With no match, index ends at the list size, so the right
		// arrow then shows the last-entry toast.
		if (! fromFindList) {
			while (index < YbAnormal.results.size()) {
				if (YbAnormal.results.get(index).getId() != itemId) {
					++index;
				} else {
					break;
				}
			}
		} else {
			while (index < AppConfig.items.size()) {
				if (AppConfig.items.get(index).getId() != itemId) {
					++index;
				} else {
					break;
				}
			}
		}
		
		rrButton = (Button) popLayout.findViewById(R.id.rr_btn);
		initRenren();
		// Created in onCreate, so it is bound to the main thread's looper.
		handler = new Handler();
		rrButton.setOnClickListener(new DetailShareListener(this, new DetailLoginListener(this)));
		
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();	
		// Set again on every resume, because the list and favourites screens also assign
		// AppConfig.activity in their own onCreate and onResume.
		renren.a(this);
		AppConfig.activity = this;
	}

	/**
	 * Only an ACTION_DOWN on the save image opens the popup, anchored at the bottom right of the
	 * lla view. Returning false leaves the touch unconsumed, so normal handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(v.getId()) {
		case R.id.btn_saveimg:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
					popupWindow.setFocusable(true);
					
					popupWindow.setAnimationStyle(R.style.PopupAnimation);
					popupWindow.showAtLocation(
							(View) findViewById(R.id.lla), Gravity.BOTTOM
							| Gravity.RIGHT, 0, 0);
				
				break;
			}
		}
		return false;
	}	
	
	/**
	 * Example for the right arrow: with 5 entries, index 3 loads index 4, while index 4 shows the
	 * last-entry toast.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btn_leftimg:
			if (index != 0) {
				// Pre-decrement: index moves before the load, so it names the entry being loaded.
				loadItem(--index);
			} else {
				showToast(getResources().getText(R.string.first).toString());
			}
			break;
		case R.id.btn_rightimg:
			if (!fromFindList) {
				if (index < YbAnormal.results.size() - 1) {
					loadItem(++index);
				} else {
					showToast(getResources().getText(R.string.last)
							.toString());
				}
			} else {
				if (index < AppConfig.items.size() - 1) {
					loadItem(++index);
				} else {
					showToast(getResources().getText(R.string.last)
							.toString());
				}
			}
			break;
		case R.id.ajia:
			webView.zoomIn();
			break;
		case R.id.ajian:
			webView.zoomOut();
			break;
		// Stores json as a favourite unless hasContent finds it already. The popup closes whether
		// or not the save worked.
		case R.id.save_btn:
			try {
				ContentDatabase dbHelper = new ContentDatabase(this);
				dbHelper.openDatabase();
				if (dbHelper.hasContent(json)) {
					showToast(getResources().getText(R.string.str_not_save)
							.toString());
				} else {
					SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("content", json);
					// Only the raw JSON text is stored. YbAnormalMark later finds entries by
					// searching for its id field inside that text.
					writableDatabase.insert("_table", null, values);
					showToast(getResources().getText(R.string.str_save)
							.toString());
				}
				dbHelper.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}

			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} 
			break;
		// The formula goes in the body and the title in the subject, each turned from HTML into
		// plain text by Html.fromHtml. If json does not parse or lacks a key, no chooser opens,
		// but the popup still closes.
		case R.id.mail_btn:
			try {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.putExtra(android.content.Intent.EXTRA_TEXT, String.valueOf(
						Html.fromHtml(new JSONObject(json)
						.getString("formula"))));
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, String.valueOf(
						Html.fromHtml(new JSONObject(json)
						.getString("title"))));
				i.setType("text/plain");
				YbAnormalDetail.this.startActivity(Intent
						.createChooser(i, getResources().getText(R.string.Client).toString()));		
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} 
			break;
		case R.id.exit_btn:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} 
			break;
		}
	}
	
	/**
	 * Example: a title of Sine rule gives "Sine rule from app:" followed by the app name. If json
	 * does not parse, the request is still made with an empty message, and any error thrown by it
	 * is swallowed.
	 */
	public final void shareStatus() {
		String message = "";

		try {
			JSONObject jsonObject = new JSONObject(json);
			message = jsonObject.getString("title") + " from app:"
					+ getString(R.string.app_name);
		} catch (JSONException e0) {
			e0.printStackTrace();
		}

		// 自定义发泡
		StatusSetRequestParam param = new StatusSetRequestParam(message);
		ShareRequestListener listener = new ShareRequestListener(this, this);
		try {
			new com.renren.api.connect.android.g(renren).a(param, listener);
		} catch (Throwable e) {
			;
		}
	}
}
