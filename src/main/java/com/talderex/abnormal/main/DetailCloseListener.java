/*
 * Click listener that finishes the detail activity whatever view was tapped.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class DetailCloseListener implements View.OnClickListener {
	private YbAnormalDetail detail;

	DetailCloseListener(YbAnormalDetail detail) {
		this.detail = detail;
	}

	public final void onClick(View view) {
		detail.finish();
	}
}
