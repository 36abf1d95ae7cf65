/*
 * Click handler that moves the favourite screen one item back.
 */
package com.talderex.abnormal.main;

import android.view.View;

import com.talderex.adsplash.R;

final class PrevItemClickListener implements View.OnClickListener {
	private YbAnormalMarkList markList;

	PrevItemClickListener(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void onClick(View view) {
		// The shared index is decremented before loading, so it keeps naming the shown item; at 0
		// nothing moves and the first-item toast appears instead.
		if (markList.index > 0) {
			markList.loadItem(--markList.index);
		} else {
			markList.showToast(markList.getText(R.string.first).toString());
		}
	}
}
