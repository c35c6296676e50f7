/*
 * Shows a full-screen page: onCreate removes the title bar, inflates the layout and loads a fixed
 * remote address into its WebView with JavaScript enabled.
 */
package com.ixtevik.bounce.arcade.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

public class AppliftActivity extends Activity {
	
	@SuppressWarnings("SpellCheckingInspection")
	private static final String APPLIFT_URL = "http://ad2games.com/widgets/YOUR_WIDGET_ID/4/";

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_applift);
        initWebview();
    }
    
    
    @SuppressLint("SetJavaScriptEnabled")
	private void initWebview() {
    	WebView webView=findViewById(R.id.webView);
    	 webView.getSettings().setJavaScriptEnabled(true); 
         webView.loadUrl(APPLIFT_URL);

	}

	
}
