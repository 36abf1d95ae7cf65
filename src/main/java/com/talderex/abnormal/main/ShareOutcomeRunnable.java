/*
 * Runnable that reports a share outcome as a short toast on the MarkShareCallback's activity. The
 * code picks one of two fixed prefixes: one for -6 and the other for every other code. The stored
 * message follows the prefix.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class ShareOutcomeRunnable implements Runnable {
	private MarkShareCallback owner;
	private final int code;
	private final String message;

	ShareOutcomeRunnable(MarkShareCallback owner, int code, String message) {
		this.owner = owner;
		this.code = code;
		this.message = message;
	}

	public final void run() {
		// 错误码为-6时表示该操作被用户取消
		if (code == -6)
			Toast.makeText(owner.activity, "发送被取消" + message, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(owner.activity, "发送失败" + message, Toast.LENGTH_SHORT).show();
	}
}
