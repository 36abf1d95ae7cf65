/*
 * Runnable that shows a short toast with a fixed failure prefix followed by the stored message,
 * using the MarkShareCallback's activity.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class ShareErrorRunnable implements Runnable {
	private MarkShareCallback owner;
	private final String message;

	ShareErrorRunnable(MarkShareCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(owner.activity, "发送失败" + message, Toast.LENGTH_SHORT).show();
	}
}
