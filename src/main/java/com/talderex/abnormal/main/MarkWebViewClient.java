/*
 * Intercepts every link in the favorites WebView and always returns true. The path after a fixed
 * host is parsed as JSON, and its action field decides whether the id is opened or offered for
 * deletion.
 */
package com.talderex.abnormal.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

final class MarkWebViewClient extends WebViewClient {
	private YbAnormalMark mark;

	MarkWebViewClient(YbAnormalMark mark) {
		this.mark = mark;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String host = "http://webstore.example/";
		String temp = url.substring(host.length());
		JSONObject object;
		try {
			object = new JSONObject(
					temp.replaceAll("%22", "\""));
			// Without an action field nothing happens. getJokeById opens the detail, and any other
			// action asks to delete the id, but only while favorites is non-empty.
			if (!object.isNull("action")) {
				if ("getJokeById".equals(object.getString("action")))
					YbAnormalMark.openMarkDetail(mark, object.getString("id"));
				else if (YbAnormalMark.favorites.size() != 0)
					YbAnormalMark.confirmDelete(mark, object.getString("id"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
