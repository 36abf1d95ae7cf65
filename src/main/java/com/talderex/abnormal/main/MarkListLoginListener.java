/*
 * Sign-in result listener for the favourite screen: success posts a status share and failure a
 * toast runnable, both to the screen's handler instead of running inside the callback.
 */
package com.talderex.abnormal.main;

import android.os.Bundle;

import com.renren.api.connect.android.b.c;

final class MarkListLoginListener implements com.renren.api.connect.android.view.g {
	YbAnormalMarkList activity;

	MarkListLoginListener(YbAnormalMarkList activity) {
		this.activity = activity;
	}

	public final void a(Bundle values) {
		activity.handler.post(new MarkListStatusRunnable(this));
	}

	public final void a(c error) {
		activity.handler.post(new LoginFailedToastRunnable(this));
	}
}
