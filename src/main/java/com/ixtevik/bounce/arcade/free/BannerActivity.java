package com.ixtevik.bounce.arcade.free;

import android.app.Activity;

/**
 * Base of the screens that show banners.
 */
public class BannerActivity extends Activity {
}
