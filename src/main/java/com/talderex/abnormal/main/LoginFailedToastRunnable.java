/*
 * Runnable that, when run, shows a short toast with a fixed login-failure text on the activity
 * held by its MarkListLoginListener.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class LoginFailedToastRunnable implements Runnable {
	private MarkListLoginListener owner;

	LoginFailedToastRunnable(MarkListLoginListener owner) {
		this.owner = owner;
	}

	public final void run() {
		Toast.makeText(owner.activity, "登录失败", Toast.LENGTH_SHORT).show();
	}
}
