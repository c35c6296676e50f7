/*
 * Drives DelayedButton on Robolectric's paused main looper. For five seconds the button shows a
 * count and ignores taps, then it shows its own text and passes clicks on.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayedButtonTest {

	@Test
	public void countsTheSecondsAndSwallowsTouchesThenClicks() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		DelayedButton button = new DelayedButton(activity,
				Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Next").build());
		activity.setContentView(button);
		AtomicInteger clicks = new AtomicInteger();
		button.setOnClickListener(view -> clicks.incrementAndGet());

		// Each step advances the fake clock by one second; the label must read 1 through 5, and
		// the tap at each step must not click.
		for (int second = 1; second <= 5; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(Integer.toString(second), button.getText().toString());
			tap(button);
		}
		assertEquals(0, clicks.get());

		// In the sixth second the count ends and the button's text attribute, Next, comes back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Next", button.getText().toString());
		tap(button);
		assertEquals(1, clicks.get());
	}

	/**
	 * Sends a down and an up at the same point and time, then idles the looper so a click posted
	 * by the view runs before the caller counts clicks.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
