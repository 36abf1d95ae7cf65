/*
 * Reports whether the device's active network is connected; when there is no active network at all
 * it returns false rather than failing.
 */
package com.talderex.zzjdxlys.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * app - network state
 */
public final class ConnectionChecker
{
	public static boolean isConnected(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
