/*
 * Click handler that hands every click to the main screen's confirmQuit, passing that screen
 * itself.
 */
package com.talderex.abnormal.main;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private YbAnormal main;

	BackClickListener(YbAnormal main) {
		this.main = main;
	}

	public final void onClick(View view) {
		main.confirmQuit(main);
	}
}
