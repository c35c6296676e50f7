// Stand-in for the ad SDK's helper (the SDK can't be had here): logging.
package com.elrorio.adsdk.ads.util;

import android.util.Log;

public class i {

	public static void a(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void b(String tag, String msg) {
		Log.e(tag, msg);
	}
}
