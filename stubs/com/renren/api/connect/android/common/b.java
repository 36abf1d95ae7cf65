/*
 * Stand-in for the Renren social SDK's listener of an asynchronous API call: an error of the
 * service, a response, or a thrown error.
 */
package com.renren.api.connect.android.common;

import com.renren.api.connect.android.b.c;

public abstract class b {
	public abstract void a(c error);

	public abstract void a(a result);

	public abstract void a(Throwable throwable);
}
