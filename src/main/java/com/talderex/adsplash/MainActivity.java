package com.talderex.adsplash;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renren.api.connect.android.Renren;
import com.talderex.abnormal.main.YbAnormalMark;
import com.talderex.zzjdxlys.b.LoadingDialog;

/*
 * app - base screen: title bar, renren and ads
 */
public class MainActivity extends Activity
{
	protected Button allButton;

	protected View titleLayout;

	private TextView titleText;

	/**
	 * Public so listeners in another package can call it; null until initRenren.
	 */
	public Renren renren;

	/**
	 * Looks up the title bar; its favourites button opens the favourites screen.
	 */
	public void initViews()
	{
		titleLayout = findViewById(R.id.titleLayout);
		titleText = (TextView) findViewById(R.id.titlemsg);
		allButton = (Button) findViewById(R.id.allButton);
		// Set up on every screen that calls initViews, so each title bar opens the favourites.
		allButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				startActivity(new Intent(MainActivity.this, YbAnormalMark.class));
			}
		});
	}

	/**
	 * Shows the screen's title in the title bar once its page is there, unless the screen set one.
	 */
	public void updateViews()
	{
		if (titleText.getText().length() == 0)
		{
			titleText.setText(getTitle());
		}
	}

	public static void finishLoading()
	{
		// Static, so a page callback can hide the loading dialog without an instance.
		LoadingDialog.hideLoading();
	}

	/**
	 * The ad service is not part of this app: this stand-in shows no ads.
	 */
	public void setupAdSwitcher()
	{
	}

	/**
	 * Must run before anything uses renren.
	 */
	public void initRenren()
	{
		renren = new Renren();
	}
}
