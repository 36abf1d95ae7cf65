/*
 * Handler that reacts to every message the same way, whatever it carries, by making the favourite
 * screen show its detail through showDetail.
 */
package com.talderex.abnormal.main;

import android.os.Handler;
import android.os.Message;

final class MarkListHandler extends Handler {
	private YbAnormalMarkList markList;

	MarkListHandler(YbAnormalMarkList markList) {
		this.markList = markList;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		YbAnormalMarkList.showDetail(markList);
	}
}
