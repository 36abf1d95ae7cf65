/*
 * Dialog button handler that only dismisses its dialog, so the screen it was made with keeps
 * running.
 */
package com.talderex.abnormal.main;

import android.content.DialogInterface;

final class CancelQuitListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private YbAnormal main;

	CancelQuitListener(YbAnormal main) {
		this.main = main;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
