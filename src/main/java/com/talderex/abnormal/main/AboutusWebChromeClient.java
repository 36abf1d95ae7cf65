/*
 * Acts only when the page reports progress 100 and ConnectionChecker reports a connection. It then
 * calls initialise, getAppList and updateViews on the activity, in that order.
 */
package com.talderex.abnormal.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.talderex.zzjdxlys.c.ConnectionChecker;

final class AboutusWebChromeClient extends WebChromeClient {
	private YbAnormalAboutus aboutus;

	AboutusWebChromeClient(YbAnormalAboutus aboutus) {
		this.aboutus = aboutus;
	}

	public final void onProgressChanged(WebView view, int progress) {
		if (progress == 100)
			if (ConnectionChecker.isConnected(aboutus)) {
				aboutus.initialise();
				aboutus.getAppList();
				aboutus.updateViews();
			}
	}
}
