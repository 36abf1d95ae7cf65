package com.talderex.abnormal.main;

import android.view.View;

import com.talderex.adsplash.R;

final class NextItemClickListener implements View.OnClickListener {
	private YbAnormalMarkList markList;

	NextItemClickListener(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void onClick(View view) {
		// favorites is reread by every loadItem, so its size counts the stored favourites.
		if (markList.index < markList.favorites.size() - 1) {
			// With 2 favourites, index 1 is the last, so a click there only shows the last-item
			// toast.
			markList.loadItem(++markList.index);
		} else {
			markList.showToast(markList.getText(R.string.last).toString());
		}
	}
}
