// Stand-in for the ad SDK (an ad service that can't be had here): a plain placeholder dialog for the ad.
package com.elrorio.adsdk.ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.elrorio.adsdk.model.AdParameters;

public class Interstitial {

	private final Activity activity;
	private final AdParameters params;
	private AlertDialog dialog;

	public Interstitial(Activity activity, AdParameters params) {
		this.activity = activity;
		this.params = params;
	}

	public void showAd() {
		dialog = new AlertDialog.Builder(activity)
				.setTitle("Ad")
				.setMessage("Interstitial: " + params.getPlacementKey())
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public void destroy() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
