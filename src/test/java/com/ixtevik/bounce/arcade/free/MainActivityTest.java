/*
 * Checks the launcher screen online. The container's first child shows the app name and nothing
 * starts; then back starts InterstitialActivity with LastActivity as its next screen and finishes.
 */
package com.ixtevik.bounce.arcade.free;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void onlineShowsTheGameAndBackLeavesThroughTheAdScreen() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		FrameLayout container = activity.findViewById(R.id.layout_container);
		assertEquals(activity.getString(R.string.app_name), ((TextView) container.getChildAt(0)).getText().toString());
		// Robolectric's default network is connected, so checkInternetConnection starts nothing.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.onBackPressed();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InterstitialActivity.class.getName(), next.getComponent().getClassName());
		// The next screen travels as a Serializable Class extra.
		assertEquals(LastActivity.class, next.getSerializableExtra(InterstitialActivity.EXTRA_NEXT_ACTIVITY));
		assertTrue(activity.isFinishing());
	}
}
