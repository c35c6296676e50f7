// Stand-in for the ad SDK's helper (the SDK can't be had here): tells whether the app has left the foreground.
package com.elrorio.adsdk.ads.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtil {

	/**
	 * True when the task on top belongs to another package, as after the home button.
	 */
	public static boolean isHome(Activity activity) {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& !tasks.get(0).topActivity.getPackageName().equals(activity.getPackageName());
	}
}
