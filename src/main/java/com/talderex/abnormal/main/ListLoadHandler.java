/*
 * Handler that redraws the list through YbAnormalList.showList whenever any message arrives.
 */
package com.talderex.abnormal.main;

import android.os.Handler;
import android.os.Message;

final class ListLoadHandler extends Handler {
	private YbAnormalList list;

	ListLoadHandler(YbAnormalList list) {
		this.list = list;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		YbAnormalList.showList(list);
	}
}
