// Stand-in for the ad SDK (an ad service that can't be had here): a plain banner that names its placement.
package com.elrorio.adsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.elrorio.adsdk.model.AdParameters;

public class BannerView extends TextView {

	public interface Listener {
	}

	private Listener listener;

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public void loadAd(AdParameters params) {
		setBackgroundColor(Color.LTGRAY);
		setText("Banner: " + params.getPlacementKey());
	}

	public void destroy() {
		setBackgroundColor(Color.TRANSPARENT);
		setText(null);
	}
}
