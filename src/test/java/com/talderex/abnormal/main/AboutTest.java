/*
 * Tests the about screen: the main page's about link opens it, the app list from a local test
 * server reaches its page as JSON, offline it toasts and falls back to kept or default data, and
 * an entry's link opens its URL.
 */
package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.talderex.adsplash.R;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AboutTest extends AppHost {
	@BeforeClass
	public static void startPublisherServer() throws Exception {
		// Set once before any test, so every screen built in this class sees the test server's
		// address.
		System.setProperty("appinfos.url", publisher.AppInfoServer.start());
	}

	static YbAnormalAboutus about() {
		YbAnormal main = launch();
		link(main, "{\"action\":\"about\"}");
		YbAnormalAboutus aboutus = next(main, YbAnormalAboutus.class);
		loaded(aboutus);
		// Waits for the data to reach the page, since it arrives by way of a background thread.
		untilShown(aboutus, "javascript:about(");
		return aboutus;
	}

	static void offline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, ConnectionChecker.isConnected returns false, which the
		// app's connection check reports as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void showsThePublishersAppsAsServed() throws Exception {
		YbAnormalAboutus aboutus = about();
		// The page gets its JSON inside a string literal, so each quote in the loaded URL carries
		// a backslash before it.
		assertTrue(shown(aboutus).contains("\\\"name\\\":\\\"公式速查\\\",\\\"info\\\":\\\"数理化常用公式，随查随用。\\\","
				+ "\\\"img\\\":\\\"http://www.publisher.example/apps/formula.png\\\","
				+ "\\\"url\\\":\\\"http://www.publisher.example/apps/formula.apk\\\""));
		assertTrue(shown(aboutus).contains("单词本"));
		// argument reads that literal back, so quotes inside an entry's info are compared
		// unescaped.
		assertEquals("分级词汇与例句，\"离线\"可用。",
				new JSONArray(argument(aboutus)).getJSONObject(0).getJSONArray("list").getJSONObject(1).getString("info"));
		assertFalse(aboutus.loadingDialog.isShowing());
	}

	@Test
	public void offlineItShowsTheDefaultDataThenWhatWasKept() {
		ActivityController<YbAnormalAboutus> controller = Robolectric.buildActivity(YbAnormalAboutus.class).setup();
		loaded(controller.get());
		untilShown(controller.get(), "公式速查");
		controller.pause().stop();

		offline();
		controller = Robolectric.buildActivity(YbAnormalAboutus.class).setup();
		// Offline, the net-error toast comes first, yet the page still shows the entry kept from
		// the previous online run.
		assertEquals(controller.get().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		untilShown(controller.get(), "公式速查");

		// With the static cache cleared only the default data is left, and that data names the
		// publisher.
		YbAnormalAboutus.cachedJson = null;
		controller.pause().stop();
		controller = Robolectric.buildActivity(YbAnormalAboutus.class).setup();
		untilShown(controller.get(), "星河出版社");
	}

	@Test
	public void anEntryOpensItsUrl() {
		YbAnormalAboutus aboutus = about();
		link(aboutus, "{\"url\":\"\"}");
		// An empty url starts no activity.
		assertNull(shadowOf(aboutus).getNextStartedActivity());
		link(aboutus, "{\"url\":\"http://www.publisher.example/apps/words.apk\"}");
		Intent view = shadowOf(aboutus).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.publisher.example/apps/words.apk", view.getDataString());
	}
}
