/*
 * Runnable that shows a short toast with a fixed success prefix followed by the stored message,
 * using the ShareRequestListener's context.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class ShareSuccessRunnable implements Runnable {
	private ShareRequestListener owner;
	private final String message;

	ShareSuccessRunnable(ShareRequestListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(owner.context, "发送成功" + message, Toast.LENGTH_SHORT).show();
	}
}
