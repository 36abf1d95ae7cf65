package com.talderex.abnormal.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talderex.adsplash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BrowseTest extends AppHost {
	@Test
	public void aCategoryListsItsFormulas() {
		YbAnormal main = launch();
		link(main, "{\"id\":\"2\"}");
		YbAnormalList list = next(main, YbAnormalList.class);
		loaded(list);
		untilShown(list, "javascript:list(");
		assertEquals("javascript:list('1','{\"list\":[{\"id\":\"5\",\"title\":\"勾股定理\"},"
				+ "{\"id\":\"6\",\"title\":\"圆的面积\"},{\"id\":\"7\",\"title\":\"三角形面积\"}]}','1');", shown(list));
		link(list, "getnextlist");
		untilShown(list, "'{\"list\":[]}'");
	}

	@Test
	public void aRowOpensItsDetail() {
		YbAnormalDetail detail = detail("1", "3");
		assertEquals("一元二次方程求根公式", title(detail));
		assertTrue(shown(detail).contains("\"formula\":\"x = (-b ± √(b^2 - 4ac)) / 2a\""));
		assertTrue(shown(detail).contains("\"application\":\"求二次方程的实数根\""));
		detail.findViewById(R.id.ajia).performClick();
		detail.findViewById(R.id.ajian).performClick();
	}

	@Test
	public void theArrowsWalkTheListAndStopAtItsEnds() {
		YbAnormalDetail detail = detail("2", "6");
		walk(detail, R.id.btn_leftimg, "勾股定理");
		walk(detail, R.id.btn_leftimg, "勾股定理");
		assertEquals(detail.getString(R.string.first), ShadowToast.getTextOfLatestToast());
		walk(detail, R.id.btn_rightimg, "圆的面积");
		walk(detail, R.id.btn_rightimg, "三角形面积");
		walk(detail, R.id.btn_rightimg, "三角形面积");
		assertEquals(detail.getString(R.string.last), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSearchListsTheMatchingFormulasAndOpensEachWithItsOwnTitle() {
		YbAnormal main = launch();
		link(main, "{\"id\":\"2\"}");
		next(main, YbAnormalList.class);
		link(main, "{\"keyword\":\"%E5%B9%B3%E6%96%B9\"}");
		YbAnormalList list = next(main, YbAnormalList.class);
		assertTrue(list.searchMode);
		loaded(list);
		untilShown(list, "javascript:list(");
		assertTrue(shown(list).contains("{\"id\":\"1\",\"title\":\"完全平方公式\"},{\"id\":\"2\",\"title\":\"平方差公式\"}]"));
		assertFalse(shown(list).contains("勾股定理"));

		link(list, "{\"id\":\"2\"}");
		YbAnormalDetail detail = next(list, YbAnormalDetail.class);
		loaded(detail);
		untilShown(detail, "平方差公式");
		assertEquals("平方差公式", title(detail));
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
		untilShown(activity, "\"title\":\"" + title + "\"");
	}
}
