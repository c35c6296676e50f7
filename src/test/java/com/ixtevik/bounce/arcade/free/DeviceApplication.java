package com.ixtevik.bounce.arcade.free;

import android.app.Application;
import android.provider.Settings;

/**
 * The tests' Application (robolectric.properties): like a device, it has an ANDROID_ID, which
 * Robolectric leaves unset.
 */
public class DeviceApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
	}
}
