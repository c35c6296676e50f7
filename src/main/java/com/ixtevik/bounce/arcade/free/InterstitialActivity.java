/*
 * Shows an intermediate ad screen and then moves on to the activity class passed in the launching
 * intent. onCreate wires three banner views and a next button that stays disabled until
 * onAdDisplayed runs. The adDisplayed flag is saved in onSaveInstanceState, so a recreated screen
 * goes straight to the enabled state. Banners load in onResume and are destroyed in onPause, so
 * each return to the foreground loads them again. startNext finishes this screen and launches the
 * target, and its isFinishing guard lets repeated clicks or callbacks start the target only once.
 */
package com.ixtevik.bounce.arcade.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrorio.adsdk.ads.Interstitial;
import com.elrorio.adsdk.ads.util.ActivityUtil;
import com.elrorio.adsdk.model.AdParameters;
import com.elrorio.adsdk.widget.BannerView;
import com.elrorio.analytics.AnalyticsHelper;
import com.elrorio.analytics.EventTracker;
import com.ixtevik.bounce.arcade.free.util.ConnectivityHelper;

public class InterstitialActivity extends BannerActivity implements View.OnClickListener {

	/**
	 * Intent extra key for the target activity Class, stored as a Serializable by getIntent and
	 * read back in onCreate.
	 */
	public static final String EXTRA_NEXT_ACTIVITY = "com.ixtevik.bounce.arcade.free.InterstitialActivity.EXTRA_NEXT_ACTIVITY";

    private Interstitial interstitial;

	private Class<? extends Activity> nextActivity;

	private Button btnNext;
	private ProgressBar progress;

	private boolean adDisplayed;

	private TextView titleView;
    private final BannerView.Listener bannerListener = new BannerView.Listener() {};

    /**
     * Three slots filled from the layout in onCreate; onResume calls methods on each one without a
     * null check.
     */
    private final BannerView[] banners = new BannerView[] { null, null, null };

    public static void startMe(Context context, Class<? extends Activity> nextActivity) {
        context.startActivity(getIntent(context, nextActivity));
    }

    /**
     * Class is Serializable, so the target can travel as an extra; startMe only launches this
     * intent.
     */
    public static Intent getIntent(Context context, Class<? extends Activity> nextActivity) {
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra(EXTRA_NEXT_ACTIVITY, nextActivity);
        return intent;
    }

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_interstitial);

        banners[0] = findViewById(R.id.banner1);
        banners[1] = findViewById(R.id.banner2);
        banners[2] = findViewById(R.id.banner3);

		// The flag is restored only when the activity is recreated, for example after rotation; a
		// fresh launch starts with false.
		if (savedInstanceState != null) {
			adDisplayed = savedInstanceState.getBoolean("adDisplayed", false);
		}

		nextActivity = (Class<? extends Activity>) getIntent().getSerializableExtra(EXTRA_NEXT_ACTIVITY);

		btnNext = findViewById(R.id.btn_next);
		progress = findViewById(android.R.id.progress);

		btnNext.setOnClickListener(this);
		// Disabled until onAdDisplayed, so the user cannot move on before the screen reaches its
		// proceed state.
		btnNext.setEnabled(false);
		titleView = findViewById(R.id.title);
		
		if (adDisplayed) {
			onAdDisplayed();		
		} else {
			if (!ConnectivityHelper.checkInternetConnection(this)) {
				AdParameters interstitialParams = new AdParameters.Builder()
					.setAppKey("swf")
					.setAffId(getString(R.string.aff_id))
					.setPlacementKey(getString(R.string.placement_i))
					.setPublisherId(getString(R.string.user_id))
					.setMarket(getString(R.string.market)).build();
				// The reference is kept so onDestroy can release the interstitial.
				interstitial = new Interstitial(this, interstitialParams);
				interstitial.showAd();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("adDisplayed", adDisplayed);
	}

	private void onAdDisplayed() {
		// Repeat calls change nothing further; the flag set here is what onSaveInstanceState
		// persists.
		adDisplayed = true;
		progress.setVisibility(View.INVISIBLE);
		btnNext.setEnabled(true);
		titleView.setText(R.string.label_proceed_to_the_next);
	}

	@Override
	protected void onResume() {
		super.onResume();
			
		// All three banners share these parameters, which use a fixed placement key instead of the
		// resource placement the interstitial uses.
		AdParameters params = new AdParameters.Builder()
				.setAppKey("swf")
				.setAffId(getString(R.string.aff_id))
				.setPlacementKey("r_game")
				.setPublisherId(getString(R.string.user_id))
				.setMarket(getString(R.string.market)).build();

        for (BannerView banner: banners) {
            banner.setListener(bannerListener);
            banner.loadAd(params);
        }
	}

	@Override
	protected void onPause() {
		super.onPause();

        for (BannerView banner: banners) {
            if (banner != null) {
                banner.destroy();
            }
        }

		// The home-pressed event is sent only when ActivityUtil.isHome returns true for this
		// activity.
		if (ActivityUtil.isHome(this)) {
			EventTracker.getInstance(this).sendEvent("home_pressed_interstitial", AnalyticsHelper.constructParams(this));
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		EventTracker.getInstance(this).sendEvent("back_pressed_interstitial", AnalyticsHelper.constructParams(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (interstitial != null) {
			interstitial.destroy();
		}

		// Removes any queued cancelAdRunnable so it cannot run after the activity is gone.
		handler.removeCallbacks(cancelAdRunnable);
	}

	private final Handler handler = new Handler();
	/**
	 * When run, it puts the screen in its proceed state and moves to the next activity in one
	 * step.
	 */
	private final Runnable cancelAdRunnable = new Runnable() {

		@Override
		public void run() {
			onAdDisplayed();
			startNext();
		}
	};

	private void startNext() {
		// finish() makes isFinishing return true, so a second call, such as from a double tap,
		// does nothing.
		if (!isFinishing()) {
			finish();
			startActivity(new Intent(this, nextActivity));
		}
	}

	@Override
	public void onClick(View v) {
		startNext();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the tracker sees each visible span of this
		// screen.
		EventTracker.getInstance(this).activityStart(this);
	}


	@Override
	protected void onStop() {
		super.onStop();
		EventTracker.getInstance(this).activityStop(this);
	}
	
}
