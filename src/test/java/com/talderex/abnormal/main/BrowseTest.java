/*
 * Tests browsing formulas: a category link lists its rows as JSON in the page, a row opens its
 * detail, the arrows walk the list and stop at both ends, a search lists only the matches, and
 * quotes and line breaks survive the trip to the page. Some tests write to the app's formula
 * database directly and remove what they add.
 */
package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.talderex.adsplash.R;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppHost {
	/**
	 * The app's formula database, written to directly by tests that need rows or a state the
	 * shipped data lacks.
	 */
	static final File FORMULAS = new File("/data/data/com.talderex.zzjdxlys/databases/xlys.mp4");

	@Test
	public void aCategoryListsItsFormulas() {
		YbAnormal main = launch();
		link(main, "{\"id\":\"2\"}");
		YbAnormalList list = next(main, YbAnormalList.class);
		loaded(list);
		untilShown(list, "javascript:list(");
		// The script call has the JSON between two more string arguments, both '1' here.
		assertTrue(shown(list).startsWith("javascript:list('1','") && shown(list).endsWith("','1');"));
		assertEquals("{\"list\":[{\"id\":\"5\",\"title\":\"勾股定理\"},"
				+ "{\"id\":\"6\",\"title\":\"圆的面积\"},{\"id\":\"7\",\"title\":\"三角形面积\"}]}", argument(list));
		// Asking for the next page of a three-row category yields an empty list.
		link(list, "getnextlist");
		until(() -> argument(list).equals("{\"list\":[]}"));
	}

	@Test
	public void aCategoryStillOpensWhenTheFormulaTableIsMissing() {
		YbAnormal main = launch();
		FORMULAS.delete();
		// An empty database file in place of the shipped one, so the formula table is missing.
		SQLiteDatabase.openOrCreateDatabase(FORMULAS, null).close();
		try {
			link(main, "{\"id\":\"2\"}");
			next(main, YbAnormalList.class);
			// The list screen still opens, with no results collected.
			assertTrue(YbAnormal.results.isEmpty());
		} finally {
			// Removed in finally so the empty file does not outlive this test.
			FORMULAS.delete();
		}
	}

	@Test
	public void quotesAndALineBreakInAFormulaReachItsListAndDetailWhole() throws Exception {
		YbAnormal main = launch();
		SQLiteDatabase formulas = SQLiteDatabase.openDatabase(FORMULAS.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Row 99 in category 5 with an apostrophe, double quotes and a newline, the characters
		// that break string literals and JSON.
		formulas.execSQL("insert into list values (99, 5, ?, ?, ?, '')",
				new Object[] { "f'(x) 的\"定义\"", "f'(x) = lim [f(x+h) - f(x)] / h", "h 趋于 0\n极限存在" });
		formulas.close();
		try {
			link(main, "{\"id\":\"5\"}");
			YbAnormalList list = next(main, YbAnormalList.class);
			loaded(list);
			untilShown(list, "javascript:list(");
			assertEquals("f'(x) 的\"定义\"",
					new JSONObject(argument(list)).getJSONArray("list").getJSONObject(0).getString("title"));
			link(list, "{\"id\":\"99\"}");
			YbAnormalDetail detail = next(list, YbAnormalDetail.class);
			loaded(detail);
			untilShown(detail, "javascript:detail(");
			JSONObject item = new JSONObject(argument(detail));
			assertEquals("f'(x) = lim [f(x+h) - f(x)] / h", item.getString("formula"));
			// The newline reaches the page as <br>.
			assertEquals("h 趋于 0<br>极限存在", item.getString("usage"));
		} finally {
			// Reopened because the earlier handle is closed; this runs even if an assertion
			// failed.
			formulas = SQLiteDatabase.openDatabase(FORMULAS.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
			formulas.execSQL("delete from list where id = 99");
			formulas.close();
		}
	}

	@Test
	public void aRowOpensItsDetail() {
		YbAnormalDetail detail = detail("1", "3");
		// The title bar shows the formula's own title.
		assertEquals("一元二次方程求根公式", title(detail));
		assertTrue(argument(detail).contains("\"formula\":\"x = (-b ± √(b^2 - 4ac)) / 2a\""));
		assertTrue(argument(detail).contains("\"application\":\"求二次方程的实数根\""));
		// These two buttons are only clicked; the test checks nothing of what follows beyond not
		// throwing.
		detail.findViewById(R.id.ajia).performClick();
		detail.findViewById(R.id.ajian).performClick();
	}

	@Test
	public void theArrowsWalkTheListAndStopAtItsEnds() {
		YbAnormalDetail detail = detail("2", "6");
		// Starting at id 6, the middle of three rows: one step left reaches 5, and the next finds
		// no row before it and shows the first-item toast.
		walk(detail, R.id.btn_leftimg, "勾股定理");
		walk(detail, R.id.btn_leftimg, "勾股定理");
		assertEquals(detail.getString(R.string.first), ShadowToast.getTextOfLatestToast());
		walk(detail, R.id.btn_rightimg, "圆的面积");
		// Two steps right reach 7, the last row, and a third step only toasts.
		walk(detail, R.id.btn_rightimg, "三角形面积");
		walk(detail, R.id.btn_rightimg, "三角形面积");
		assertEquals(detail.getString(R.string.last), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSearchListsTheMatchingFormulasAndOpensEachWithItsOwnTitle() {
		YbAnormal main = launch();
		link(main, "{\"id\":\"2\"}");
		// A category is opened first, so the search must replace its results rather than add to
		// them.
		next(main, YbAnormalList.class);
		// The keyword comes percent-encoded, as WebClient decodes it.
		link(main, "{\"keyword\":\"%E5%B9%B3%E6%96%B9\"}");
		YbAnormalList list = next(main, YbAnormalList.class);
		assertTrue(list.searchMode);
		loaded(list);
		untilShown(list, "javascript:list(");
		assertTrue(argument(list).contains("{\"id\":\"1\",\"title\":\"完全平方公式\"},{\"id\":\"2\",\"title\":\"平方差公式\"}]"));
		assertFalse(shown(list).contains("勾股定理"));

		link(list, "{\"id\":\"2\"}");
		YbAnormalDetail detail = next(list, YbAnormalDetail.class);
		loaded(detail);
		untilShown(detail, "平方差公式");
		assertEquals("平方差公式", title(detail));
		// The search found two rows, so id 2 is the last: the right arrow stays put and toasts.
		walk(detail, R.id.btn_rightimg, "平方差公式");
		assertEquals(detail.getString(R.string.last), ShadowToast.getTextOfLatestToast());
		walk(detail, R.id.btn_leftimg, "完全平方公式");
		assertEquals("完全平方公式", title(detail));
	}

	static String title(android.app.Activity activity) {
		return ((TextView) activity.findViewById(R.id.titlemsg)).getText().toString();
	}

	/** Clicks an arrow, then waits for the page to show the formula titled so. */
	static void walk(android.app.Activity activity, int arrow, String title) {
		activity.findViewById(arrow).performClick();
		until(() -> argument(activity).contains("\"title\":\"" + title + "\""));
	}
}
