/*
 * Click listener that finishes the favorites activity on any tap.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class MarkCloseListener implements View.OnClickListener {
	private YbAnormalMark mark;

	MarkCloseListener(YbAnormalMark mark) {
		this.mark = mark;
	}

	public final void onClick(View view) {
		mark.finish();
	}
}
