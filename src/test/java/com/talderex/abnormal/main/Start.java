package com.talderex.abnormal.main;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.webkit.WebView;

import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.b.LoadingDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: creates the launcher, plays the page finishing
 * its load, and prints what the main screen then shows. No test: run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) throws Exception {
		// Set before the test runs, since the server picks a free port only when started.
		System.setProperty("appinfos.url", publisher.AppInfoServer.start());
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		YbAnormal main = Robolectric.setupActivity(YbAnormal.class);
		WebView webView = (WebView) main.findViewById(R.id.webview);
		// Printed again after the load, so the two lines show whether the dialog closed.
		System.out.println("loading dialog up: " + (LoadingDialog.instance != null && LoadingDialog.instance.isShowing()));
		// Robolectric loads no page itself, so reporting progress 100 plays the load finishing.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		System.out.println("page: " + shadowOf(webView).getLastLoadedUrl());
		System.out.println("title bar: " + ((TextView) main.findViewById(R.id.titlemsg)).getText());
		System.out.println("loading dialog up: " + (LoadingDialog.instance != null && LoadingDialog.instance.isShowing()));
	}
}
