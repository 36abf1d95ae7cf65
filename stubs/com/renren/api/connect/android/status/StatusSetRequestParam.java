/*
 * Stand-in for the Renren social SDK's request to set a status: the status text.
 */
package com.renren.api.connect.android.status;

public class StatusSetRequestParam {
	private final String status;

	public StatusSetRequestParam(String status) {
		this.status = status;
	}

	public String a() {
		return status;
	}
}
