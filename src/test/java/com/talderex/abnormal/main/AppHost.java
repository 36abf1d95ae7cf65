package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.b.LoadingDialog;
import com.talderex.zzjdxlys.c.AppConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the host's part for the screens: the page finishing its load, the page's links, and the
 * activities that a screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	@Before
	public void resetSharedState() {
		// Static state outlives an activity, so each test starts from it cleared.
		LoadingDialog.instance = null;
		YbAnormal.results.clear();
		AppConfig.items.clear();
	}

	static WebView page(Activity activity) {
		return (WebView) activity.findViewById(R.id.webview);
	}

	static void loaded(Activity activity) {
		// Progress 100 stands for the page having finished loading.
		shadowOf(page(activity)).getWebChromeClient().onProgressChanged(page(activity), 100);
	}

	/** Hands the screen the URL that a link of its page loads, quotes as %22. */
	static void link(Activity activity, String json) {
		shadowOf(page(activity)).getWebViewClient().shouldOverrideUrlLoading(page(activity),
				"http://webstore.example/" + json.replace("\"", "%22"));
	}

	static String shown(Activity activity) {
		return shadowOf(page(activity)).getLastLoadedUrl();
	}

	/** Runs the main looper until the condition holds, letting the screens' threads finish. */
	static void until(BooleanSupplier condition) {
		// Up to 200 rounds of 25 ms idle plus 25 ms sleep: about 10 s before the assertion fails.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			if (!condition.getAsBoolean()) {
				try {
					// Sleeping gives background threads time to post their results.
					Thread.sleep(25);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The JSON text that the page's script is handed: its string literal, read back. */
	static String argument(Activity activity) {
		// Finds the first quote followed by [ or {; in list('1','{...}','1') that is the second
		// argument.
		Matcher literal = Pattern.compile("'[\\[{]").matcher(shown(activity));
		assertTrue(literal.find());
		try {
			// JSONTokener reads the single-quoted literal and undoes its escapes.
			return (String) new JSONTokener(shown(activity).substring(literal.start())).nextValue();
		} catch (JSONException e) {
			throw new AssertionError(e);
		}
	}

	static void untilShown(Activity activity, String text) {
		until(() -> shown(activity).contains(text));
	}

	static void untilToast(String text) {
		until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
	}

	/** Creates the activity that the given one started last, as the host would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails if the last started activity is of another class.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static YbAnormal launch() {
		// Runs create through resume, then the page is marked loaded.
		YbAnormal main = Robolectric.setupActivity(YbAnormal.class);
		loaded(main);
		return main;
	}

	/** From the launcher: a category, then the formula with that id, its page loaded. */
	static YbAnormalDetail detail(String category, String id) {
		YbAnormal main = launch();
		link(main, "{\"id\":\"" + category + "\"}");
		YbAnormalList list = next(main, YbAnormalList.class);
		link(list, "{\"id\":\"" + id + "\"}");
		YbAnormalDetail detail = next(list, YbAnormalDetail.class);
		loaded(detail);
		untilShown(detail, "javascript:detail(");
		return detail;
	}
}
