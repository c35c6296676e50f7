/*
 * Covers the ad screen opened with LastActivity as its next screen. Its three banners and a dialog
 * ad show their placements, and its Next button stays disabled for about six seconds. A click then
 * finishes the screen and starts LastActivity.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

	@Test
	public void showsTheAdsThenTheNextButtonOpensTheNextScreen() {
		Context app = RuntimeEnvironment.getApplication();
		// getIntent carries the next screen's class as an extra, and setup runs the screen through
		// create, start and resume.
		InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class,
				InterstitialActivity.getIntent(app, LastActivity.class)).setup().get();

		for (int id : new int[] { R.id.banner1, R.id.banner2, R.id.banner3 }) {
			// Each banner shows its placement key, so each must name r_game.
			assertTrue(((TextView) activity.findViewById(id)).getText().toString().contains("r_game"));
		}
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		assertTrue(shadowOf(ad).getMessage().toString().contains(activity.getString(R.string.placement_i)));

		Button next = activity.findViewById(R.id.btn_next);
		assertFalse(next.isEnabled());
		// Six seconds pass on the fake clock; after that the button must be enabled and show
		// label_next.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(next.isEnabled());
		assertEquals(activity.getString(R.string.label_next), next.getText().toString());

		next.performClick();
		assertTrue(activity.isFinishing());
		// The started intent is only read from the shadow, so LastActivity itself never runs here.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(LastActivity.class.getName(), started.getComponent().getClassName());
	}

}
