/*
 * Handler that shows the favorites through YbAnormalMark.showFavorites each time any message
 * reaches it.
 */
package com.talderex.abnormal.main;

import android.os.Handler;
import android.os.Message;

final class MarkLoadHandler extends Handler {
	private YbAnormalMark mark;

	MarkLoadHandler(YbAnormalMark mark) {
		this.mark = mark;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		YbAnormalMark.showFavorites(mark);
	}
}
