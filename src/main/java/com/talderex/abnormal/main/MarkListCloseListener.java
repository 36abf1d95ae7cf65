/*
 * Click listener that finishes the marked-list activity on any tap.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class MarkListCloseListener implements View.OnClickListener {
	private YbAnormalMarkList markList;

	MarkListCloseListener(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void onClick(View view) {
		markList.finish();
	}
}
