/*
 * Handler that answers any message, such as DetailJsonThread's, by calling
 * YbAnormalDetail.showDetail on its activity.
 */
package com.talderex.abnormal.main;

import android.os.Handler;
import android.os.Message;

final class DetailUpdateHandler extends Handler {
	private YbAnormalDetail detail;

	DetailUpdateHandler(YbAnormalDetail detail) {
		this.detail = detail;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		YbAnormalDetail.showDetail(detail);
	}
}
