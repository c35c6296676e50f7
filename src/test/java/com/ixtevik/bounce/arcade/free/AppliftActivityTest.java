/*
 * Checks that the widget screen enables JavaScript in its WebView and loads the widget address.
 */
package com.ixtevik.bounce.arcade.free;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppliftActivityTest {

	@Test
	public void loadsTheWidgetWithJavaScript() {
		AppliftActivity activity = Robolectric.setupActivity(AppliftActivity.class);
		WebView webView = activity.findViewById(R.id.webView);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Robolectric's WebView shadow records the loaded URL instead of fetching it, so no
		// network is needed.
		assertEquals("http://ad2games.com/widgets/YOUR_WIDGET_ID/4/", shadowOf(webView).getLastLoadedUrl());
	}
}
