/*
 * Tests the exit screen: both its buttons close it, and leaving for another package's task posts
 * home_pressed_last to the collector.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LastActivityTest {

	@Test
	public void exitAndSendCloseTheScreen() {
		// Each button gets a fresh screen, since the first click leaves the screen finishing.
		for (int id : new int[] { R.id.buttonExit, R.id.buttonSend }) {
			LastActivity activity = Robolectric.setupActivity(LastActivity.class);
			activity.findViewById(id).performClick();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void homeIsReported() throws Exception {
		ActivityController<LastActivity> controller = Robolectric.buildActivity(LastActivity.class).setup();
		ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
		// A top task from another package is what ActivityUtil.isHome takes as the app having left
		// the foreground.
		launcher.topActivity = new ComponentName("com.example.launcher", "com.example.launcher.Home");
		ActivityManager am = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(launcher));

		// The collector starts before the pause, so whatever is posted on pausing has a listener.
		try (Collector collector = new Collector()) {
			controller.pause();
			// Only pub= is checked here; AnalyticsTest checks the full field set.
			assertTrue(collector.await("home_pressed_last").contains(" pub="));
		}
	}
}
