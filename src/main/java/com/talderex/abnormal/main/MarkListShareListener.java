/*
 * Click handler that calls a on the favourite screen's Renren object, passing the screen and the
 * listener fixed at construction.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class MarkListShareListener implements View.OnClickListener {
	private YbAnormalMarkList markList;
	private final com.renren.api.connect.android.view.g dialog;

	MarkListShareListener(YbAnormalMarkList markList, com.renren.api.connect.android.view.g dialog) {
		this.markList = markList;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		markList.renren.a(markList, dialog);
	}
}
