/*
 * Follows the ad screen offline. It hands off to NoInternetConnectionActivity, which shows only
 * the offline label and ignores a connectivity broadcast while still offline. Once the network is
 * back, it restarts InterstitialActivity with its original next-screen extra and with the
 * clear-top and new-task flags.
 */
package com.ixtevik.bounce.arcade.free;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoInternetConnectionActivityTest {

	@Test
	public void offlineAdScreenWaitsForTheConnectionAndComesBack() {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default connected network is saved so it can be restored later in the test.
		NetworkInfo online = cm.getActiveNetworkInfo();
		// A null active network is what isInternetConnected reads as offline.
		shadowOf(cm).setActiveNetworkInfo(null);

		InterstitialActivity ad = Robolectric.buildActivity(InterstitialActivity.class,
				InterstitialActivity.getIntent(app, LastActivity.class)).setup().get();
		// The intent from checkInternetConnection carries the ad screen's class and its extras.
		Intent offline = shadowOf(ad).getNextStartedActivity();
		assertEquals(NoInternetConnectionActivity.class.getName(), offline.getComponent().getClassName());

		// Built from that intent, so the offline screen knows which class and bundle to return to.
		NoInternetConnectionActivity activity = Robolectric.buildActivity(NoInternetConnectionActivity.class, offline).setup().get();
		FrameLayout container = activity.findViewById(R.id.layout_container);
		assertEquals(1, container.getChildCount());
		assertEquals(activity.getString(R.string.label_no_internet_connection), ((TextView) container.getChildAt(0)).getText().toString());

		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling runs the queued receiver before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(cm).setActiveNetworkInfo(online);
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		// Online again, the same broadcast restarts the ad screen.
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), back.getComponent().getClassName());
		// The original extras came through, so the ad screen still leads to LastActivity.
		assertEquals(LastActivity.class, back.getSerializableExtra(InterstitialActivity.EXTRA_NEXT_ACTIVITY));
		int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
		// Masked so only these two flags are compared; other flags may also be set.
		assertEquals(flags, back.getFlags() & flags);
	}
}
