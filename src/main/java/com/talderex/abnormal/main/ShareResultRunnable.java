/*
 * Runnable that shows a short toast on the ShareRequestListener's context. It uses one fixed
 * prefix for code -6 and another for any other code, then appends the message.
 */
package com.talderex.abnormal.main;

import android.widget.Toast;

final class ShareResultRunnable implements Runnable {
	private ShareRequestListener owner;
	private final int code;
	private final String message;

	ShareResultRunnable(ShareRequestListener owner, int code, String message) {
		this.owner = owner;
		this.code = code;
		this.message = message;
	}

	public final void run() {
		// 错误码为-6时表示该操作被用户取消
		if (code == -6)
			Toast.makeText(owner.context, "发送被取消" + message, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(owner.context, "发送失败" + message, Toast.LENGTH_SHORT).show();
	}
}
