/*
 * When the list page reaches progress 100, starts loading with YbAnormalList.loadList and then
 * updates the activity's views.
 */
package com.talderex.abnormal.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ListWebChromeClient extends WebChromeClient {
	private YbAnormalList list;

	ListWebChromeClient(YbAnormalList list) {
		this.list = list;
	}

	public final void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			YbAnormalList.loadList(list);
			list.updateViews();
		}
	}
}
