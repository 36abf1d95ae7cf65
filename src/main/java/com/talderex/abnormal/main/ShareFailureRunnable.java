/*
 * Runnable that shows a short toast with a fixed failure prefix followed by the stored message,
 * using the ShareRequestListener's context.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class ShareFailureRunnable implements Runnable {
	private ShareRequestListener owner;
	private final String message;

	ShareFailureRunnable(ShareRequestListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(owner.context, "发送失败" + message, Toast.LENGTH_SHORT).show();
	}
}
