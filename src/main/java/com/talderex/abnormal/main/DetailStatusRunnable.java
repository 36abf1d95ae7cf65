/*
 * Posted after a successful sign-in, it shares the status from the detail screen once that
 * screen's handler runs it.
 */
package com.talderex.abnormal.main;

final class DetailStatusRunnable implements Runnable {
	private DetailLoginListener owner;

	DetailStatusRunnable(DetailLoginListener owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.shareStatus();
	}
}
