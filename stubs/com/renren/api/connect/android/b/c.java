/*
 * Stand-in for the Renren social SDK's service error: a code (-6: cancelled by the user) and a
 * message.
 */
package com.renren.api.connect.android.b;

public class c extends Exception {
	private final int code;

	public c(int code, String message) {
		super(message);
		this.code = code;
	}

	public int b() {
		return code;
	}
}
