/*
 * Tests favourites: the detail popup saves a formula once and mails it, the favourites button
 * lists what is stored newest first, a favourite opens at itself and its arrows walk the stored
 * list, stored text with quotes and line breaks reaches the page whole, and deleting works both
 * inside a favourite and on the list page, where it asks first.
 */
package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.talderex.adsplash.R;
import com.talderex.zzjdxlys.a.ContentDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FavouritesTest extends AppHost {
	/** Opens the screen's popup with the save image, then clicks one of its buttons. */
	static void popup(Activity activity, int button) {
		// A single touch-down on the save image is enough to open the popup.
		activity.findViewById(R.id.btn_saveimg).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// The button is looked up in the popup's own view, not in the activity's.
		shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
	}

	/** Saves formulas 1 and 2 of the first category from their details; returns the detail. */
	static YbAnormalDetail saveTwo() {
		YbAnormalDetail detail = detail("1", "1");
		popup(detail, R.id.save_btn);
		// The right arrow moves to formula 2 of category 1, which is then saved in turn.
		BrowseTest.walk(detail, R.id.btn_rightimg, "平方差公式");
		popup(detail, R.id.save_btn);
		return detail;
	}

	static int stored(Activity activity) {
		// Counts straight from the favourites database, not from what the page shows.
		ContentDatabase database = new ContentDatabase(activity);
		database.openDatabase();
		int count = database.getAll().size();
		database.close();
		return count;
	}

	/** Opens the favourites screen with the title bar's favourites button. */
	static YbAnormalMark favourites(Activity from) {
		from.findViewById(R.id.allButton).performClick();
		YbAnormalMark mark = next(from, YbAnormalMark.class);
		// The favourites page is ready once it has been handed its list through this script call.
		untilShown(mark, "javascript:delfavorites(");
		return mark;
	}

	static YbAnormalMarkList open(YbAnormalMark mark, String id) {
		// The page's link to open a favourite uses the action name getJokeById.
		link(mark, "{\"action\":\"getJokeById\",\"id\":\"" + id + "\"}");
		YbAnormalMarkList markList = next(mark, YbAnormalMarkList.class);
		loaded(markList);
		untilShown(markList, "javascript:detail(");
		return markList;
	}

	@Test
	public void saveStoresTheFormulaOnceAndRefusesItAgain() {
		YbAnormalDetail detail = detail("1", "1");
		popup(detail, R.id.save_btn);
		assertEquals(detail.getString(R.string.str_save), ShadowToast.getTextOfLatestToast());
		// Saving the same formula again gives the refusal toast and leaves one stored row.
		popup(detail, R.id.save_btn);
		assertEquals(detail.getString(R.string.str_not_save), ShadowToast.getTextOfLatestToast());
		assertEquals(1, stored(detail));
	}

	@Test
	public void mailSendsTheTitleAndTheFormula() {
		YbAnormalDetail detail = detail("2", "5");
		popup(detail, R.id.mail_btn);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		// The send intent sits inside a chooser, under its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("a^2 + b^2 = c^2", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("勾股定理", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void theFavouritesButtonListsEveryFavourite() {
		// Before any save the list is empty.
		assertEquals("{\"list\":[]}", argument(favourites(launch())));
		YbAnormalMark mark = favourites(saveTwo());
		// The one saved later, id 2, comes first.
		assertTrue(argument(mark).matches(".*\\{\"list\":\\[\\{\"id\":\"2\",\"title\":\"平方差公式\".*\\},"
				+ "\\{\"id\":\"1\",\"title\":\"完全平方公式\".*\\}\\]\\}.*"));
	}

	@Test
	public void aFavouriteOpensAtItselfAndTheArrowsWalkTheFavourites() {
		// Favourite 1 was saved first, so it is last in the list: the right arrow only toasts,
		// left reaches 2, and left again toasts as the first.
		YbAnormalMarkList markList = open(favourites(saveTwo()), "1");
		assertEquals("完全平方公式", BrowseTest.title(markList));
		assertTrue(argument(markList).contains("\"formula\":\"(a+b)^2 = a^2 + 2ab + b^2\""));
		BrowseTest.walk(markList, R.id.btn_rightimg, "完全平方公式");
		assertEquals(markList.getString(R.string.last), ShadowToast.getTextOfLatestToast());
		BrowseTest.walk(markList, R.id.btn_leftimg, "平方差公式");
		assertEquals("平方差公式", BrowseTest.title(markList));
		BrowseTest.walk(markList, R.id.btn_leftimg, "平方差公式");
		assertEquals(markList.getString(R.string.first), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStoredFavouriteWithAQuoteAndALineBreakIsListedAndShownWhole() throws Exception {
		YbAnormal main = launch();
		ContentDatabase database = new ContentDatabase(main);
		database.openDatabase();
		ContentValues values = new ContentValues();
		// Stored as raw JSON in the content column, with a real newline inside the formula.
		values.put("content", "{\"id\":\"99\",\"title\":\"f'(x)\",\"formula\":\"h 趋于 0\n极限存在\",\"usage\":\"\",\"application\":\"\"}");
		database.getWritableDatabase().insert("_table", null, values);
		database.close();
		YbAnormalMark mark = favourites(main);
		assertEquals("f'(x)", new JSONObject(argument(mark)).getJSONArray("list").getJSONObject(0).getString("title"));
		YbAnormalMarkList markList = open(mark, "99");
		assertEquals("f'(x)", BrowseTest.title(markList));
		// The newline is shown as <br>, as on the detail screen.
		assertEquals("h 趋于 0<br>极限存在", new JSONObject(argument(markList)).getString("formula"));
	}

	@Test
	public void deleteInAFavouriteShowsTheNextAndClosesOnceNoneIsLeft() {
		YbAnormalMarkList markList = open(favourites(saveTwo()), "2");
		// Inside a favourite the save button deletes it: after deleting 2 the screen shows 1, and
		// after deleting the last one it finishes.
		popup(markList, R.id.save_btn);
		untilShown(markList, "完全平方公式");
		assertEquals(1, stored(markList));
		assertFalse(markList.isFinishing());
		popup(markList, R.id.save_btn);
		assertEquals(0, stored(markList));
		assertTrue(markList.isFinishing());
	}

	@Test
	public void deleteOnTheFavouritesPageAsksFirst() {
		YbAnormalMark mark = favourites(saveTwo());
		link(mark, "{\"action\":\"del\",\"id\":\"2\"}");
		// Declining keeps both favourites; the looper is idled so any posted work would have run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, stored(mark));
		link(mark, "{\"action\":\"del\",\"id\":\"2\"}");
		// Confirming deletes id 2, and the page is handed the shorter list again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		untilShown(mark, "javascript:delfavorites(");
		assertEquals(1, stored(mark));
		assertFalse(shown(mark).contains("平方差公式"));
		assertTrue(shown(mark).contains("完全平方公式"));
	}
}
