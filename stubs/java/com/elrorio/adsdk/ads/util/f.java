// Stand-in for the ad SDK's helper (the SDK can't be had here): the connection type.
package com.elrorio.adsdk.ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class f {

	/**
	 * The active network's type name, or null when offline.
	 */
	public static String a(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getTypeName() : null;
	}
}
