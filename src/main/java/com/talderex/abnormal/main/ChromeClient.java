/*
 * Progress callback of the main screen's page: at 100 percent it hides the loading dialog and
 * refreshes the title bar, and lower values do nothing.
 */
package com.talderex.abnormal.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {
	private YbAnormal main;

	ChromeClient(YbAnormal main) {
		this.main = main;
	}

	public final void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			YbAnormal.finishLoading();
			main.updateViews();
		}
	}
}
