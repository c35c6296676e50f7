/*
 * Final screen whose two buttons both close it. Its start, stop, back and home-pressed events go
 * to the event tracker with the shared parameter map.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.elrorio.adsdk.ads.util.ActivityUtil;
import com.elrorio.analytics.AnalyticsHelper;
import com.elrorio.analytics.EventTracker;

public class LastActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.last_activity);
        initViews();
    }

	private void initViews() {
		Button exitButton = findViewById(R.id.buttonExit);
    	exitButton.setOnClickListener(getExitListener());
    	
    	Button sendButton = findViewById(R.id.buttonSend);
    	// The send button gets the same finishing listener as the exit button, so both end the
    	// activity.
    	sendButton.setOnClickListener(getExitListener());
	}

	/**
	 * Each call creates a new listener instance whose only action is finish().
	 */
	private View.OnClickListener getExitListener() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				finish();
			}
		};
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EventTracker.getInstance(this).activityStart(this);
	}


	@Override
	protected void onStop() {
		super.onStop();
		EventTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes the activity by default, so the event is sent while it is
		// already finishing.
		EventTracker.getInstance(this).sendEvent("back_pressed_last", AnalyticsHelper.constructParams(this));
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (ActivityUtil.isHome(this)) {
			// The event is sent only when ActivityUtil.isHome returns true for this activity.
			EventTracker.getInstance(this).sendEvent("home_pressed_last", AnalyticsHelper.constructParams(this));
		}
	}

}
