/*
 * Stand-in for the Renren social SDK's asynchronous API runner: posts a status off the main thread
 * and answers the listener there, as the SDK does.
 */
package com.renren.api.connect.android;

import com.renren.api.connect.android.common.b;
import com.renren.api.connect.android.status.StatusSetRequestParam;
import com.renren.api.connect.android.status.StatusSetResponseBean;

public class g {
	public g(Renren renren) {
	}

	public void a(final StatusSetRequestParam param, final b listener) {
		new Thread() {
			public void run() {
				listener.a(new StatusSetResponseBean(param.a()));
			}
		}.start();
	}
}
