package com.talderex.abnormal.main;

final class StatusRefreshRunnable implements Runnable {
	private ItemRefresher owner;

	StatusRefreshRunnable(ItemRefresher owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.shareStatus();
	}
}
