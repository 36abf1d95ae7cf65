/*
 * Intercepts every link in the list WebView and always returns true. A path containing getnextlist
 * loads the next page; otherwise the path is parsed as JSON and its id opens the detail screen.
 */
package com.talderex.abnormal.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

final class ListWebViewClient extends WebViewClient {
	private YbAnormalList list;

	ListWebViewClient(YbAnormalList list) {
		this.list = list;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String host = "http://webstore.example/";
		String temp = url.substring(host.length());
		
		if (temp.contains("getnextlist")) {
			// resumed works as a one-shot gate: it is cleared before acting, so repeated taps
			// cause one action until something sets it back to true.
			if (list.resumed) {
				list.resumed = !list.resumed;
				list.pageNumber++;
				YbAnormalList.loadList(list);
			}
		} else {
			JSONObject object;
			try {
				object = new JSONObject(temp.replaceAll("%22", "\""));
				if (!object.isNull("id"))
					if (list.resumed) {
						list.resumed = !list.resumed;
						YbAnormalList.openDetail(list, object.getString("id"));
					}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return true;
	}
}
