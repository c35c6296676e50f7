/*
 * A Button that ignores touches for a set time after delay is called. While the time runs, its
 * label shows the elapsed seconds, updated once per second, and the original text is restored when
 * the time has passed. The constructor starts a five-second delay. A handler-posted runnable polls
 * the clock until it sets the delay field to zero, which lets touches through again.
 */
package com.ixtevik.bounce.arcade.free;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class DelayedButton extends Button{

	private final Handler handler = new Handler();
	private long delay;
	private long startTime;
	private CharSequence text;
	
	public DelayedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		delay(5000);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A nonzero delay means the countdown is still running; returning false drops the event
		// entirely.
		if(delay!=0){
			return false;
		}
		else{
			return super.onTouchEvent(event);
		}
	}
	
	public void delay(long delay){
		text = getText();
		startTime = System.currentTimeMillis();
		this.delay = delay;
		// Removing the pending runnable first keeps at most one queued, so a repeated call
		// restarts the countdown instead of running two.
		handler.removeCallbacks(updateTextRunnable);
		handler.postDelayed(updateTextRunnable, 1000);
	}
	
	private final Runnable updateTextRunnable = new Runnable() {
		
		@Override
		public void run() {
			// With delay 5000, ticks near 1 s, 2 s, 3 s and 4 s show "1" to "4" from integer
			// division of the elapsed milliseconds, and the tick past five seconds restores the
			// text.
			if(System.currentTimeMillis()-startTime>delay){
				setEnabled(true);
				setText(text);
				delay = 0;
			}
			else{
				DelayedButton.this.setText(Long.toString((System.currentTimeMillis()-startTime)/1000));
				handler.removeCallbacks(updateTextRunnable);
				handler.postDelayed(updateTextRunnable, 1000);
			}
			
		}
	};

}
