/*
 * Receives the outcome of a status post from the favourite screen and turns each case, an error, a
 * result or a throwable, into its own runnable posted to the main thread; for errors and
 * throwables that runnable shows a toast.
 */
package com.talderex.abnormal.main;

import android.content.Context;
import android.os.Handler;

final class MarkShareCallback extends com.renren.api.connect.android.common.b {
	@SuppressWarnings("unused")
	private YbAnormalMarkList markList;
	Context activity;
	private Handler handler;

	public MarkShareCallback(YbAnormalMarkList markList, Context activity) {
		this.markList = markList;
		this.activity = activity;
		// Built on the activity's main looper, so posted runnables run on the UI thread whichever
		// thread calls a.
		this.handler = new Handler(activity.getMainLooper());
	}

	public final void a(com.renren.api.connect.android.b.c error) {
		// Called off the main thread: the toast is posted to it.
		handler.post(new ShareOutcomeRunnable(this, error.b(), error.getMessage()));
	}

	public final void a(com.renren.api.connect.android.common.a result) {
		handler.post(new ShareDoneRunnable(this, result.toString()));
	}

	public final void a(Throwable throwable) {
		handler.post(new ShareErrorRunnable(this, throwable.toString()));
	}
}
