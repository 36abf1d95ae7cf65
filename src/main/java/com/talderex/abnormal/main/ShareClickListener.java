/*
 * Click handler that calls shareStatus on the favourite screen directly, with no sign-in listener
 * in between.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	private YbAnormalMarkList markList;

	ShareClickListener(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void onClick(View view) {
		markList.shareStatus();
	}
}
