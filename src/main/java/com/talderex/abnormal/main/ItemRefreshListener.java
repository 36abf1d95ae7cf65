package com.talderex.abnormal.main;

import android.os.Bundle;

import com.renren.api.connect.android.b.c;

final class ItemRefreshListener implements com.renren.api.connect.android.view.g {
	YbAnormalDetail activity;

	ItemRefreshListener(YbAnormalDetail activity) {
		this.activity = activity;
	}

	public final void a(Bundle values) {
		activity.handler.post(new StatusRetryRunnable(this));
	}

	public final void a(c error) {
		activity.handler.post(new LoginFailedNoticeRunnable(this));
	}
}
