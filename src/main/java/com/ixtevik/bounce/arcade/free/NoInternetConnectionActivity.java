/*
 * Stands in for another activity while the device is offline and reopens it once connectivity
 * returns. onCreate replaces the layout container's content with a centered message. It also reads
 * the caller's Class and an optional Bundle from the "activity" and "activity_bundle" extras.
 * onResume either relaunches the caller at once or registers a connectivity broadcast receiver
 * that does so on a connected broadcast, and onPause always tries to unregister it.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrorio.adsdk.ads.util.ActivityUtil;
import com.elrorio.analytics.AnalyticsHelper;
import com.elrorio.analytics.EventTracker;
import com.ixtevik.bounce.arcade.free.util.ConnectivityHelper;

public class NoInternetConnectionActivity extends Activity {

	private TextView textView; 
	private Class<? extends Activity> callingActivity;
	private Bundle bundle;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		textView = new TextView(this);
		textView.setGravity(Gravity.CENTER);
		textView.setText(getString(R.string.label_no_internet_connection));
		textView.setTextColor(Color.BLACK);
		
		callingActivity = (Class<? extends Activity>)getIntent().getSerializableExtra("activity");
		bundle = getIntent().getParcelableExtra("activity_bundle");
		
		FrameLayout container = findViewById(R.id.layout_container);
		// Clears whatever the layout put in the container, so only the message fills it.
		container.removeAllViews();
		container.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	private void startCallingActivity() {
		Intent intent = new Intent(NoInternetConnectionActivity.this, callingActivity);
		if(bundle!=null){
			intent.putExtras(bundle);
		}
		// CLEAR_TOP brings an existing instance of the caller to the top and removes the
		// activities above it, and NEW_TASK is added as well; the saved bundle supplies the
		// caller's extras.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	
	private final BroadcastReceiver networkBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver acts only when isInternetConnected reports a connection, so broadcasts
			// for lost connections do nothing.
			if (ConnectivityHelper.isInternetConnected(context)) {
				startCallingActivity();
			}
		}
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Checking first covers a connection that came back while this screen was paused, since no
		// broadcasts arrive while the receiver is unregistered.
		if (ConnectivityHelper.isInternetConnected(this)) {
			startCallingActivity();
		}
		else{
			//noinspection deprecation
			registerReceiver(networkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		// The receiver is registered only on the offline branch of onResume, so unregistering can
		// throw IllegalArgumentException, which is swallowed here.
		try {
			unregisterReceiver(networkBroadcastReceiver);
		} catch (Throwable ignored) {
		}
		if (ActivityUtil.isHome(this)) {
			EventTracker.getInstance(this).sendEvent("home_pressed_no_internet", AnalyticsHelper.constructParams(this));
		}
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
		// super.onBackPressed finishes this screen by default, so going back does not reopen the
		// caller.
		EventTracker.getInstance(this).sendEvent("back_pressed_no_internet", AnalyticsHelper.constructParams(this));
	}
	
}
