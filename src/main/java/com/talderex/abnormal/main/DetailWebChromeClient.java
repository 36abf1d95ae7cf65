/*
 * When the detail page reports progress 100, loads the activity's item at its index field and then
 * refreshes the activity's views, in that order.
 */
package com.talderex.abnormal.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailWebChromeClient extends WebChromeClient {
	private YbAnormalDetail detail;

	DetailWebChromeClient(YbAnormalDetail detail) {
		this.detail = detail;
	}

	public final void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (progress == 100) {
			detail.loadItem(detail.index);
			detail.updateViews();
		}
	}
}
