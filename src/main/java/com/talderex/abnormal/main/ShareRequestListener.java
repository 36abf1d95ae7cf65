/*
 * Receives three outcome callbacks and turns each into a Runnable posted to a Handler on the
 * context's main looper. An error yields ShareResultRunnable with the int from b() and its
 * message. A result is cast to StatusSetResponseBean and yields ShareSuccessRunnable with its
 * text. A Throwable yields ShareFailureRunnable.
 */
package com.talderex.abnormal.main;

import android.content.Context;
import android.os.Handler;

import com.renren.api.connect.android.status.StatusSetResponseBean;

final class ShareRequestListener extends com.renren.api.connect.android.common.b {
	private YbAnormalDetail detail;
	Context context;
	private Handler handler;

	public ShareRequestListener(YbAnormalDetail detail, Context context) {
		this.detail = detail;
		this.context = context;
		// Binding the Handler to the main looper lets callbacks arriving on any thread still show
		// their toasts on the UI thread.
		this.handler = new Handler(context.getMainLooper());
	}

	public final void a(com.renren.api.connect.android.b.c error) {
		//错误码为-6时表示该操作被用户取消
		int code = error.b();
		String message = error.getMessage();
		//请勿直接在此回调函数中更新UI
		handler.post(new ShareResultRunnable(this, code, message));
	}
	
	public final void a(com.renren.api.connect.android.common.a result) {
		// 请勿直接在此回调函数中更新UI
		@SuppressWarnings("unused")
		StatusSetResponseBean statusSet = (StatusSetResponseBean) result;
		String message = result.toString();
		handler.post(new ShareSuccessRunnable(this, message));
	}

	public final void a(Throwable throwable) {
		//请勿直接在此回调函数中更新UI
		String message = throwable.toString();
		handler.post(new ShareFailureRunnable(this, message));
	}
}
