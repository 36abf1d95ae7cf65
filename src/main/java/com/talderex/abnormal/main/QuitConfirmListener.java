/*
 * Dialog button handler that finishes the main screen, whichever dialog button it is attached to.
 */
package com.talderex.abnormal.main;

import android.content.DialogInterface;

final class QuitConfirmListener implements DialogInterface.OnClickListener {
	private YbAnormal main;

	QuitConfirmListener(YbAnormal main) {
		this.main = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
		main.finish();
	}
}
