/*
 * Stand-in for the Renren social SDK's session object (sign-in service not rebuilt): there is no
 * service here, so signing in succeeds at once.
 */
package com.renren.api.connect.android;

import android.app.Activity;
import android.os.Bundle;

import com.renren.api.connect.android.view.g;

public class Renren {
	/** Binds the current activity: there is no service here to bind it to. */
	public void a(Activity activity) {
	}

	/** Signs in for the given activity and tells the listener. */
	public void a(Activity activity, g listener) {
		listener.a(new Bundle());
	}
}
