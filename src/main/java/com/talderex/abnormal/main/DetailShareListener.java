/*
 * Click listener that, on any tap, calls a on the detail activity's renren field, passing the
 * activity and the dialog given at construction.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class DetailShareListener implements View.OnClickListener {
	private YbAnormalDetail detail;
	private final com.renren.api.connect.android.view.g dialog;

	DetailShareListener(YbAnormalDetail detail, com.renren.api.connect.android.view.g dialog) {
		this.detail = detail;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		detail.renren.a(detail, dialog);
	}
}
