package com.talderex.abnormal.main;

final class StatusRetryRunnable implements Runnable {
	private ItemRefreshListener owner;

	StatusRetryRunnable(ItemRefreshListener owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.activity.shareStatus();
	}
}
