/*
 * Click listener that finishes the list activity on any tap.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class ListCloseListener implements View.OnClickListener {
	private YbAnormalList list;

	ListCloseListener(YbAnormalList list) {
		this.list = list;
	}

	public final void onClick(View view) {
		list.finish();
	}
}
