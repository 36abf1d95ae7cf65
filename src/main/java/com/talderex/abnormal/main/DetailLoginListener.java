/*
 * Sign-in result listener for the detail screen: success posts the status share and failure a
 * notice, both to the screen's handler instead of running inside the callback.
 */
package com.talderex.abnormal.main;

import android.os.Bundle;

import com.renren.api.connect.android.b.c;

final class DetailLoginListener implements com.renren.api.connect.android.view.g {
	YbAnormalDetail activity;

	DetailLoginListener(YbAnormalDetail activity) {
		this.activity = activity;
	}

	public final void a(Bundle values) {
		activity.handler.post(new DetailStatusRunnable(this));
	}

	public final void a(c error) {
		activity.handler.post(new LoginFailedNoticeRunnable(this));
	}
}
