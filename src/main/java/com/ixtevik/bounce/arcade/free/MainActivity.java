package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.os.Bundle;

import com.ixtevik.bounce.arcade.free.util.ConnectivityHelper;

/**
 * The launcher. Holds the game's container; back leaves through the ad screen to the exit screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ConnectivityHelper.checkInternetConnection(this);
	}

	@Override
	public void onBackPressed() {
		InterstitialActivity.startMe(this, LastActivity.class);
		finish();
	}
}
