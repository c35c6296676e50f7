/*
 * Robolectric checks on analytics: an end-to-end post from the exit screen into a collector run as
 * a separate process, and the field map built for an ad request.
 */
package com.elrorio.analytics;

import com.elrorio.adsdk.model.AdParameters;
import com.ixtevik.bounce.arcade.free.Collector;
import com.ixtevik.bounce.arcade.free.LastActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	@Test
	public void backOnTheExitScreenReachesTheCollectorWithTheDeviceFields() throws Exception {
		// The collector starts before the screen, so it is listening when the event is posted;
		// try-with-resources kills its process afterward.
		try (Collector collector = new Collector()) {
			LastActivity activity = Robolectric.setupActivity(LastActivity.class);
			activity.onBackPressed();
			String line = collector.await("back_pressed_last");
			String deviceId = DeviceStat.retreiveDeviceId(activity);
			// Two reads give the same id, so the id is stable enough to match in the posted line.
			assertEquals(deviceId, DeviceStat.retreiveDeviceId(activity));
			for (String field : new String[] { "aff=YOUR_AFF_ID", "pub=YOUR_USER_ID", "app=swf", "platform=android",
					"package=com.ixtevik.bounce.arcade.free", "device_id=" + deviceId,
					// SHA-1 of the ANDROID_ID "abc"
					"odin=a9993e364706816aba3e25717850c26c9cd0d89d" }) {
				// The collector prints a space before each key=value, so the leading space keeps a
				// field from matching inside another field's value.
				assertTrue(line, line.contains(" " + field));
			}
		}
	}

	@Test
	public void adParamsAddTheirPlacement() {
		AdParameters params = new AdParameters.Builder().setPlacementKey("r_game").build();
		// The placement must come from AdParameters, next to the app's own fields such as app.
		Map<String, String> fields = AnalyticsHelper.constructParams(RuntimeEnvironment.getApplication(), params);
		assertEquals("r_game", fields.get("placement"));
		assertEquals("swf", fields.get("app"));
	}
}
