/*
 * Shows one saved favourite at a time in a WebView page, with arrows to move between favourites,
 * text zoom, and a popup whose first button deletes the entry instead of saving it. The entry can
 * also be mailed or posted as a renren status. onCreate reads the starting index from the index
 * extra and builds the views and the popup. loadItem reads all favourites from ContentDatabase
 * again, puts the chosen entry's text in the static currentJson and its title in the header, then
 * messages a MarkListHandler. showDetail passes currentJson to the page's detail() function, and
 * delete, mail and shareStatus all work from currentJson.
 */
package com.talderex.abnormal.main;

import android.content.Intent;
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
import com.talderex.zzjdxlys.a.ContentItem;
import com.talderex.zzjdxlys.b.LoadingDialog;
import com.renren.api.connect.android.status.StatusSetRequestParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YbAnormalMarkList extends MainActivity implements OnClickListener, OnTouchListener {
	WebView webView;
	
	private TextView titleView;
	private ImageView leftImage, rightImage, saveImage;
	
	// 字体加、减
	private Button zoomInButton, zoomOutButton;
	
	// 分享
	private Button shareButton;
	private PopupWindow popupWindow;
	private Button saveButton, mailButton, exitButton, rrButton;

	Handler handler;
	
	/**
	 * Position in the favourites list. It is -1 until onCreate reads the index extra, and that
	 * extra is itself -1 when YbAnormalMark found no match.
	 */
	int index = -1;
	
	/**
	 * Refilled from the database by loadItem and by the delete button, so it holds the rows as
	 * they were at that moment.
	 */
	public List favorites = new ArrayList();
	
	/**
	 * Static, so every instance shares it. It holds the stored text as read, without the <br>
	 * change made for display.
	 */
	static String currentJson = "";
	
	private ContentDatabase dbHelper = new ContentDatabase(this);
	
	private Handler loadHandler;
	
	/**
	 * Rereads every favourite each time, so index stays valid after a delete. An index out of
	 * range is ignored silently, and the dialog is closed.
	 */
	final void loadItem(int position) {
		try {
			LoadingDialog.getInstance(YbAnormalMarkList.this).handler
					.sendEmptyMessage(0);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new MarkListHandler is made on each call, before any message is sent to it.
		loadHandler = new MarkListHandler(this);
		try {
			dbHelper.openDatabase();
			favorites = dbHelper.getAll();
			dbHelper.close();
			// Cleared first, so if get() below fails, this holds an empty string rather than the
			// previous entry.
			currentJson = "";

			currentJson = ((ContentItem) favorites.get(position)).getContent();	
			// trim() is applied only for parsing; currentJson keeps any surrounding whitespace.
			JSONObject jsonObject = new JSONObject(currentJson.trim());
			if (jsonObject.has("title")) {
				titleView.setText(jsonObject.getString("title"));
			} else {
				titleView.setText(getText(R.string.tab_collect));
			}
			// Pauses the calling thread for 500 ms before the handler is messaged.
			Thread.sleep(500);
			loadHandler.sendMessage(loadHandler.obtainMessage());			
		} catch (Exception e) {
			finishLoading();
		}
	}

	// 把当前收藏交给页面脚本显示，并关闭加载提示
	static void showDetail(YbAnormalMarkList list) {
		// Line breaks become <br> and the rest is escaped, as in YbAnormalDetail; currentJson itself
		// stays as stored.
		String script = "javascript:detail('"
				+ YbAnormalAboutus.toScriptString(currentJson.replaceAll("\r\n|\n\r|[\r\n]", "<br>")) + "');";
		// Runs detail() in the page that initViews loaded. The null check below covers a dialog
		// that was never created.
		list.webView.loadUrl(script);
		try {
			if (LoadingDialog.instance != null) {
				LoadingDialog.instance.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		finishLoading();
	}

	@Override
	public final void initViews() {
		super.initViews();
		titleLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav_bg));
		// allButton gets a ShareClickListener here, and the detail page asset is loaded so that
		// showDetail can call into it.
		allButton.setOnClickListener(new ShareClickListener(this));
		webView = (WebView)findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/docroot/detail.db");
		webView
				.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		WebSettings settings = webView.getSettings();

		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);		
		settings.setSupportZoom(false);
		webView.setWebChromeClient(new MarkChromeClient(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.activity = this;
		setContentView(R.layout.main);

		((RelativeLayout) findViewById(R.id.btn_leftorright))
				.setVisibility(View.VISIBLE);
		
		titleView = (TextView)findViewById(R.id.titlemsg);

		Button backButton = (Button)findViewById(R.id.titleback);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MarkListCloseListener(this));

		zoomInButton = (Button) findViewById(R.id.ajia);
		zoomOutButton = (Button) findViewById(R.id.ajian);
		zoomOutButton.setVisibility(View.VISIBLE);
		zoomInButton.setVisibility(View.VISIBLE);
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
		
		shareButton = (Button) findViewById(R.id.ssButton);
		shareButton.setOnTouchListener(this);	
		saveImage = (ImageView) findViewById(R.id.btn_saveimg);
		saveImage.setOnTouchListener(this);	
		
		setTitle(getResources().getString(R.string.tab_collect));

		// getExtras() must not be null; a missing index extra gives 0.
		Bundle bundle = getIntent().getExtras();
		index = bundle.getInt("index");

		LayoutInflater inflater = LayoutInflater.from(this);
		View popLayout = inflater.inflate(R.layout.popup, null);
		
		saveButton = (Button) popLayout.findViewById(R.id.save_btn);
		// The popup's save button is relabelled as delete, and onClick treats save_btn as a delete
		// on this screen.
		saveButton.setText(getText(R.string.del));
		mailButton = (Button) popLayout.findViewById(R.id.mail_btn);
		exitButton = (Button) popLayout.findViewById(R.id.exit_btn);
		saveButton.setOnClickListener(this);
		mailButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		
		popupWindow = new PopupWindow(popLayout,
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		
		leftImage = (ImageView) findViewById(R.id.btn_leftimg);
		rightImage = (ImageView) findViewById(R.id.btn_rightimg);
		// The arrows have their own listeners, so onClick has no arrow cases here.
		leftImage.setOnClickListener(new PrevItemClickListener(this));
		rightImage.setOnClickListener(new NextItemClickListener(this));	
		
		rrButton = (Button) popLayout.findViewById(R.id.rr_btn);
		initRenren();
		handler = new Handler();
		rrButton.setOnClickListener(new MarkListShareListener(this, new MarkListLoginListener(this)));
		initViews();
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_btn:
			// The rows are read before the delete, so favorites.size() still counts the removed
			// entry. Example with 3 entries: at index 0, 0 < 2 loads index 0 again, which now
			// holds the former second entry; at index 2, the else branch loads index 1.
			dbHelper.openDatabase();
			favorites = dbHelper.getAll();
			// The row to delete is found by its stored text, currentJson.
			int favoriteId = dbHelper.findIdContaining(currentJson);
			dbHelper.deleteById(favoriteId);
			dbHelper.close();
			// size<2 means the last item was removed, so the screen closes and no item is loaded.
			if (favorites.size() < 2) {
				try {
					if (LoadingDialog.instance != null) {
						LoadingDialog.instance.handler.sendEmptyMessage(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
			} else if (index < favorites.size() - 1) {
				loadItem(index);
			} else {
				loadItem(--index);
			}
			
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} 
			break;
		case R.id.mail_btn:
	        // Same as the detail screen's mail case but reads currentJson. A parse error skips the
	        // chooser, and the popup still closes.
	        try {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.putExtra(android.content.Intent.EXTRA_TEXT, String.valueOf(
						Html.fromHtml(new JSONObject(currentJson)
						.getString("formula"))));
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, String.valueOf(
						Html.fromHtml(new JSONObject(currentJson)
						.getString("title"))));
				i.setType("text/plain");
				YbAnormalMarkList.this.startActivity(Intent
						.createChooser(i, getResources().getText(R.string.Client).toString()));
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
		case R.id.ajia:
			webView.zoomIn();
			break;
		case R.id.ajian:
			webView.zoomOut();
			break;
		}
	}
	
	/**
	 * Only an ACTION_DOWN on the save image opens the popup. Returning false leaves the touch to
	 * normal handling.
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
						(View) findViewById(R.id.lla), Gravity.BOTTOM | Gravity.RIGHT, 0,0);
				break;
			}
		}
		return false;
	}	


	/**
	 * If currentJson does not parse, the request is still made with an empty message, and any
	 * error thrown by the renren call is swallowed.
	 */
	public final void shareStatus() {
		String message = "";

		try {
			JSONObject jsonObject = new JSONObject(currentJson);
			message = jsonObject.getString("title") + " from app:"
					+ getString(R.string.app_name);
		} catch (JSONException e0) {
			e0.printStackTrace();
		}

		// 自定义发泡
		StatusSetRequestParam param = new StatusSetRequestParam(message);
		MarkShareCallback listener = new MarkShareCallback(this, this);
		try {
			new com.renren.api.connect.android.g(renren).a(param, listener);
		} catch (Throwable e) {
			;
		}
	}
	
	public final void showToast(String tag) {
		Toast toast = Toast.makeText(this, tag, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
