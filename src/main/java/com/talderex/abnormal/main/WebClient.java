/*
 * Turns link loads in the main screen's page into app actions: the URL's path after a fixed host
 * carries a JSON object, and its id, keyword or about action picks the screen that opens.
 */
package com.talderex.abnormal.main;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

final class WebClient extends WebViewClient {
	private YbAnormal main;

	WebClient(YbAnormal main) {
		this.main = main;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String host = "http://webstore.example/";
		String temp = url.substring(host.length());
		try {
			JSONObject object = new JSONObject(temp.replaceAll("%22", "\""));
			// Keys are tried in order, so an object with both id and keyword opens the category
			// and ignores the keyword.
			if (!object.isNull("id"))
				main.openCategory(object.getString("id"));
			else if (!object.isNull("keyword"))
				// The page sends the keyword URL-encoded, as it may be Chinese.
				main.search(URLDecoder.decode(object.getString("keyword"), "UTF-8"));
			else if ("about".equals(object.optString("action")))
				main.startActivity(new Intent(main, YbAnormalAboutus.class));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// True for every URL, so the page never navigates by itself; a link that is not valid JSON
		// does nothing beyond printing the stack trace.
		return true;
	}
}
