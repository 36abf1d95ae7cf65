/*
 * Posted after a successful sign-in, it shares the status from the favourite screen once that
 * screen's handler runs it.
 */
package com.talderex.abnormal.main;

final class MarkListStatusRunnable implements Runnable {
	private MarkListLoginListener owner;

	MarkListStatusRunnable(MarkListLoginListener owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.shareStatus();
	}
}
