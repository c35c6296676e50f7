package com.ixtevik.bounce.arcade.free.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtevik.bounce.arcade.free.NoInternetConnectionActivity;

public class ConnectivityHelper {

	public static boolean isInternetConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * Offline, opens NoInternetConnectionActivity, which brings the caller back with its extras
	 * once a connection appears, and returns true. Online, returns false.
	 */
	public static boolean checkInternetConnection(Activity activity) {
		if (isInternetConnected(activity)) {
			return false;
		}
		Intent intent = new Intent(activity, NoInternetConnectionActivity.class);
		intent.putExtra("activity", activity.getClass());
		intent.putExtra("activity_bundle", activity.getIntent().getExtras());
		activity.startActivity(intent);
		return true;
	}
}
