/*
 * Stand-in for the Renren social SDK's sign-in listener: signed in, or an error.
 */
package com.renren.api.connect.android.view;

import android.os.Bundle;

import com.renren.api.connect.android.b.c;

public interface g {
	void a(Bundle values);

	void a(c error);
}
