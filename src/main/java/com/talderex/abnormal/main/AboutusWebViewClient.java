/*
 * Intercepts every navigation in the about page's WebView and always returns true, so the WebView
 * never loads a page itself. Links under a fixed host carry a JSON object in their path, and a
 * non-empty url field in it is opened as a browsable VIEW intent.
 */
package com.talderex.abnormal.main;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

final class AboutusWebViewClient extends WebViewClient {
	private YbAnormalAboutus aboutus;

	AboutusWebViewClient(YbAnormalAboutus aboutus) {
		this.aboutus = aboutus;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String host = "http://webstore.example/";
		// Null URLs and URLs outside the host are swallowed with no action.
		if (url == null || !url.startsWith(host))
			return true;
		String temp = url.substring(host.length());
		JSONObject object;
		try {
			// Only %22 is turned back into a quote; for example {%22url%22:%22x%22} becomes
			// {"url":"x"}, while other percent escapes stay as they are.
			object = new JSONObject(
					temp.replaceAll("%22", "\""));
			if (!object.isNull("url"))
				if (!"".equals(object.getString("url"))) {
					Uri entry = Uri.parse(object.getString("url"));
					Intent intent = new Intent(Intent.ACTION_VIEW,
							entry);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					// With no component set, the system chooses the activity that handles the URI.
					intent.setComponent(null);
					aboutus.startActivity(intent);
				}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
