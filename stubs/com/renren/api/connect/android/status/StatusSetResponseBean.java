/*
 * Stand-in for the Renren social SDK's answer to a status set: its text is the status posted.
 */
package com.renren.api.connect.android.status;

import com.renren.api.connect.android.common.a;

public class StatusSetResponseBean extends a {
	private final String status;

	public StatusSetResponseBean(String status) {
		this.status = status;
	}

	public String toString() {
		return status;
	}
}
