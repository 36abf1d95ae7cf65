/*
 * Progress callback of the favourite screen's page: at 100 percent it loads the favourite at the
 * screen's current index and refreshes the title bar.
 */
package com.talderex.abnormal.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MarkChromeClient extends WebChromeClient {
	private YbAnormalMarkList markList;

	MarkChromeClient(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			markList.loadItem(markList.index);
			markList.updateViews();
		}
	}
}
