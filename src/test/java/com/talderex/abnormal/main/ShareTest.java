/*
 * Tests posting a formula's title as a Renren status from the detail and favourite screens, and
 * the toasts shown for a failed sign-in and for cancelled, failed or thrown post outcomes.
 */
package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renren.api.connect.android.b.c;
import com.talderex.adsplash.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppHost {
	@Test
	public void theRrButtonOfADetailPostsItsTitleAsAStatus() {
		YbAnormalDetail detail = detail("1", "2");
		FavouritesTest.popup(detail, R.id.rr_btn);
		// The success toast ends with the title and a fixed app suffix.
		untilToast("发送成功平方差公式 from app:常用公式手册");
	}

	@Test
	public void theRrButtonAndTheTitleBarOfAFavouritePostItsTitleAsAStatus() {
		YbAnormalMarkList markList = FavouritesTest.open(FavouritesTest.favourites(FavouritesTest.saveTwo()), "1");
		FavouritesTest.popup(markList, R.id.rr_btn);
		untilToast("发送成功完全平方公式 from app:常用公式手册");
		BrowseTest.walk(markList, R.id.btn_leftimg, "平方差公式");
		// On the favourite screen the title bar's button posts the title of the favourite now
		// shown.
		markList.findViewById(R.id.allButton).performClick();
		untilToast("发送成功平方差公式 from app:常用公式手册");
	}

	@Test
	public void aFailedSignInOrPostIsToldAsTheSdkReportsIt() {
		YbAnormalDetail detail = detail("1", "2");
		// Built directly at index 0; only its login listener and share callback are used here.
		YbAnormalMarkList markList = Robolectric.buildActivity(YbAnormalMarkList.class,
				new Intent().putExtra("index", 0)).setup().get();
		new DetailLoginListener(detail).a(new c(-1, "expired"));
		assertToast("登录失败");
		new MarkListLoginListener(markList).a(new c(-1, "expired"));
		assertToast("登录失败");

		com.renren.api.connect.android.common.b[] listeners = {
				new ShareRequestListener(detail, detail), new MarkShareCallback(markList, markList) };
		for (com.renren.api.connect.android.common.b listener : listeners) {
			// Code -6 gives the cancel text and code 10500 the failure text, each followed by the
			// error message; a throwable gets the failure text followed by its toString.
			listener.a(new c(-6, "cancelled"));
			assertToast("发送被取消cancelled");
			listener.a(new c(10500, "busy"));
			assertToast("发送失败busy");
			listener.a(new IllegalStateException("offline"));
			assertToast("发送失败java.lang.IllegalStateException: offline");
		}
	}

	static void assertToast(String text) {
		// Outcomes are posted to the main looper, so it is idled before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
