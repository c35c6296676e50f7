// Stand-in for the ad SDK's helper (the SDK can't be had here): looks up the app's resources by name.
package com.elrorio.adsdk.res;

import android.content.Context;

public class ResourceHelper {

	/**
	 * The id of the app's resource of this name and type, or 0 when there is none.
	 */
	public static int a(String name, String type, Context context) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
