// Stand-in for the ad SDK's helper (the SDK can't be had here): install referrer values and the install date.
package com.elrorio.adsdk.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

	/** The SharedPreferences where the app keeps its install referrer's values. */
	private static final String REFERRER_PREFS = "referrer";

	/** ad_type from the install referrer, or null. */
	public static String a(Context context) {
		return context.getSharedPreferences(REFERRER_PREFS, Context.MODE_PRIVATE).getString("ad_type", null);
	}

	/** campaign from the install referrer, or null. */
	public static String b(Context context) {
		return context.getSharedPreferences(REFERRER_PREFS, Context.MODE_PRIVATE).getString("campaign", null);
	}

	/** The app's first install date, yyyy-MM-dd, or null if the package is not found. */
	public static String c(Context context) {
		try {
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(installed));
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
