/*
 * Dialog button listener that reloads the favorites through loadFavorites, whichever button is
 * pressed.
 */
package com.talderex.abnormal.main;

import android.content.DialogInterface;

final class MarkDialogListener implements
		DialogInterface.OnClickListener {
	private YbAnormalMark mark;

	MarkDialogListener(YbAnormalMark mark) {
		this.mark = mark;
	}

	public final void onClick(DialogInterface dialog, int which) {
		mark.loadFavorites();
	}
}
