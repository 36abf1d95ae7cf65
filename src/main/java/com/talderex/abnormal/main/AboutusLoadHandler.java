/*
 * Handler that passes its activity to YbAnormalAboutus.showAbout on any message, such as the one
 * AboutusListThread sends.
 */
package com.talderex.abnormal.main;

import android.os.Handler;
import android.os.Message;

final class AboutusLoadHandler extends Handler {
	private YbAnormalAboutus aboutus;

	AboutusLoadHandler(YbAnormalAboutus aboutus) {
		this.aboutus = aboutus;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		YbAnormalAboutus.showAbout(aboutus);
	}
}
