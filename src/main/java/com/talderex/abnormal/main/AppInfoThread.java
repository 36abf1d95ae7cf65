package com.talderex.abnormal.main;

/**
 * Runs the app-list download off the main thread.
 */
final class AppInfoThread extends Thread {
	private YbAnormalAboutus aboutus;

	AppInfoThread(YbAnormalAboutus aboutus) {
		this.aboutus = aboutus;
	}

	public final void run() {
		// Downloads and parses the app list, then turns the entries into JSON for the page; a failed
		// download leaves the kept data to fetchAppInfos.
		if (YbAnormalAboutus.fetchAppInfos(aboutus)) {
			// Starts the list thread only when fetchAppInfos reports success.
			new AboutusListThread(aboutus).start();
		}
	}
}
