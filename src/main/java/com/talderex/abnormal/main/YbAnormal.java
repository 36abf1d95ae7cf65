/*
 * Main screen of the formula app. On create it builds the formula SQLite database once from a
 * bundled tab-separated asset, then shows a local page in a JavaScript-enabled WebView.
 * openCategory and search each open the database file, copy the matching rows into a static
 * Formula list, close the file and start YbAnormalList with extras that tell it how it was
 * reached. The back key is intercepted so that quitting goes through a confirmation dialog.
 */
package com.talderex.abnormal.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.talderex.adsplash.MainActivity;
import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.a.Formula;
import com.talderex.zzjdxlys.b.LoadingDialog;
import com.talderex.zzjdxlys.c.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/*
 * app - main
 */
public class YbAnormal extends MainActivity
{
	/**
	 * installFormulas, openCategory and search all use this file, and each call opens and closes
	 * it again instead of keeping a connection.
	 */
	private static final String DATABASE_PATH = "/data/data/com.talderex.zzjdxlys/databases/xlys.mp4";
	
    // webview 
	private WebView webView;
	private SQLiteDatabase database;
	/**
	 * Static, so its rows persist across instances of this screen until the next openCategory
	 * clears and refills it.
	 */
	public static List<Formula> results = new ArrayList<Formula>();
	private Button searchButton;
	public boolean paused = false;
	private RelativeLayout rootLayout;
	
	@Override
	public final void initViews()
	{
		super.initViews();
		allButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav));
		webView = (WebView) findViewById(R.id.webview);
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.loadUrl("file:///android_asset/docroot/index.db");
        WebSettings settings = webView.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(false);
		webView.setWebViewClient(new WebClient(this));
		webView.setWebChromeClient(new ChromeClient(this));
	}

    /*
     * press back button to quit
     */
	public final void confirmQuit(Activity activity)
	{
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity)
    			.setTitle(R.string.str_title)
        		.setMessage(R.string.quit_ok);
    	// Both listeners receive this activity, not the activity argument, which only supplies the
    	// dialog's context.
    	builder.setPositiveButton(R.string.btn_ok, new QuitConfirmListener(this));
    	builder.setNegativeButton(R.string.btn_esc, new CancelQuitListener(this));
    	builder.create().show();
	}
	
	/*
	 * load the entries of the given category and open the list
	 */
	public final void openCategory(String cid)
	{
		results.clear();
		database = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH, null);
		Cursor cursor = null;
		try
		{
			// The selection uses the parsed integer, so cid "3" gives tid=3. The five columns id,
			// title, formula, usage and application are read back by index 0 to 4 into each
			// Formula.
			cursor = database.query(AppConfig.tableNames[0],
					new String[]{
						AppConfig.columnNames[0],
						AppConfig.columnNames[2],
						AppConfig.columnNames[3],
						AppConfig.columnNames[4],
						AppConfig.columnNames[5]
					}, AppConfig.columnNames[1] + "=" + Integer.parseInt(cid), null, null, null, null);
			int count = cursor.getCount();
			cursor.moveToFirst();
			for (int i = 0; i < count; i++)
			{
				Formula formula = new Formula(cursor.getInt(0),
						cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
				results.add(formula);
				cursor.moveToNext();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			// If parseInt or the query fails, cursor is still null.
			if (cursor != null)
			{
				cursor.close();
			}
            database.close();
		}
		
        // Started even when the query failed after a valid cid, so the list screen then finds an
        // empty or partly filled results list.
        Intent intent = new Intent(this, YbAnormalList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	// Category launches pass the numeric id with ss false and an empty name, while search
    	// passes id 0, ss true and the keyword.
    	intent.putExtra("id", Integer.parseInt(cid));
    	intent.putExtra("ss", false);
    	intent.putExtra("name", "");
    	startActivity(intent);
	}

	/*
	 * fill AppConfig.items with the entries whose title contains the keyword and open the list
	 */
	public final void search(String keyword)
	{
		// Search results go to AppConfig.items, not to the results list that openCategory fills.
		AppConfig.items.clear();
		database = SQLiteDatabase.openOrCreateDatabase(DATABASE_PATH, null);
		String[] columns = { AppConfig.columnNames[0], AppConfig.columnNames[2], AppConfig.columnNames[3],
				AppConfig.columnNames[4], AppConfig.columnNames[5] };
		// instr matches the keyword anywhere in the title, e.g. "ma" matches "Gamma". The keyword
		// is bound as an argument and is not pasted into the SQL.
		Cursor cursor = database.query(AppConfig.tableNames[0], columns,
				"instr(" + AppConfig.columnNames[2] + ", ?) > 0", new String[]{ keyword }, null, null, null);
		while (cursor.moveToNext())
		{
			AppConfig.items.add(new Formula(cursor.getInt(0),
					cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		database.close();

		Intent intent = new Intent(this, YbAnormalList.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("id", 0);
		intent.putExtra("ss", true);
		intent.putExtra("name", keyword);
		startActivity(intent);
	}

	/*
	 * create the formula database from assets/xlys.txt (one tab-separated row a line) when it is missing
	 */
	private void installFormulas()
	{
		File file = new File(DATABASE_PATH);
		// Only the file's existence is checked, so once the file is created the database is never
		// rebuilt from the asset.
		if (file.exists())
		{
			return;
		}
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try
		{
			// The column order matches AppConfig.columnNames, which the loop below relies on to
			// map fields by position.
			db.execSQL("create table list (id integer primary key, tid integer, title text, formula text, usage text, application text)");
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("xlys.txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				// Fields map by position, first to id, second to tid and so on, so a line holds at
				// most six fields. split drops trailing empty fields, so "1\t2\tTitle\t\t\t"
				// stores only id, tid and title and leaves the rest null.
				String[] fields = line.split("\t");
				ContentValues values = new ContentValues();
				for (int i = 0; i < fields.length; i++)
				{
					values.put(AppConfig.columnNames[i], fields[i]);
				}
				db.insert(AppConfig.tableNames[0], null, values);
			}
			reader.close();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			db.close();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppConfig.activity = this;
		// The import runs synchronously before the layout is set, so the screen appears only after
		// it finishes.
		installFormulas();
		try
		{
			// getInstance creates the shared dialog on first use, and message 0 asks its handler
			// to show it; any failure is only printed.
			LoadingDialog.getInstance(this).handler.sendEmptyMessage(0);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
        // The layout must be set before the findViewById calls below. initViews runs last because
        // it looks up the WebView in this layout.
        this.setContentView(R.layout.main);
        Button backButton = (Button)this.findViewById(R.id.titleback);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        searchButton = (Button) findViewById(R.id.ssButton);
        rootLayout = (RelativeLayout) findViewById(R.id.rrrr);
        
        initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes Back, so the default finish never runs and leaving goes through
		// the confirmation dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			confirmQuit(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		paused = false;
		// Set again on every resume, so AppConfig.activity points back at this screen after
		// another activity was in front.
		AppConfig.activity = this;
		super.onResume();
	}
}
