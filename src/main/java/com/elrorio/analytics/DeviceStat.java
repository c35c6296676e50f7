/*
 * Gathers device, app and attribution fields into one map that is built once per process and then
 * shared. getDeviceParams fills the map on its first call from the retreive helpers and several
 * utility calls, makes it unmodifiable and caches it in a static field, so later calls return the
 * first values even if the network or carrier changes. The carrier, IMEI and MAC helpers swallow
 * any Throwable and return null, and the app version helper returns null when the package is not
 * found. retreiveDeviceId keeps its own cached identifier and falls back to the platform's
 * ANDROID_ID setting when its primary lookup throws.
 */
package com.elrorio.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elrorio.adsdk.ads.util.StringUtils;
import com.elrorio.adsdk.ads.util.f;
import com.elrorio.adsdk.ads.util.i;
import com.elrorio.adsdk.ads.util.p;
import com.elrorio.adsdk.res.ResourceHelper;
import com.google.android.gms.ads.a.a;
import com.google.android.gms.common.e;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceStat {
	
	/**
	 * Cached result of getDeviceParams: null until the first call, then the same read-only map for
	 * the rest of the process.
	 */
	private static Map<String, String> deviceParams = null;

	/**
	 * Cached identifier for retreiveDeviceId; a null or empty value makes the next call look it up
	 * again.
	 */
	private static String deviceID;
	private static String retriveSdkVersion(Context context) {
        return "0.48";
    }
    
    private static String retriveSdkName(Context context) {
        return "com.elrorio.adsdk";
    }
  
    /**
     * synchronized so two threads making the first call cannot both build the map; the null check
     * and the assignment both run under the class lock. Helpers that return null leave null values
     * in the map, which HashMap accepts.
     */
    public static synchronized Map<String, String> getDeviceParams(Context context){
		if(deviceParams==null){
		    Map<String, String> params = new HashMap<String, String>();
		    params.put("platform", "android");
		    params.put("package", context.getPackageName());
		    params.put("app_version", retreiveAppVersion(context));
		    params.put("carrier", retreiveCarrier(context));
		    params.put("os", retreiveOsVersion(context));
		    params.put("imei", retreiveImei(context));
		    params.put("odin", ODIN.getODIN1(context));
		    params.put("mac", retreiveMac(context));
		    params.put("sdkname", retriveSdkName(context));
		    params.put("sdkversion", retriveSdkVersion(context));
		    params.put("connectionType", f.a(context));
		    
		    try {
		    	// The market string is resolved by name at runtime; if that lookup or getString
		    	// throws, a fixed fallback is stored, so the key is present either way.
		    	params.put("market", context.getString(ResourceHelper.a("market","string",context)));
		    } catch (Exception e) {
		    	i.a("AnalyticsException", p.a(e));
		    	params.put("market", "defoult");
		    }
		    
		    params.put("ad_type",StringUtils.a(context));
		    params.put("created_date", StringUtils.c(context));  
		    params.put("campaign", StringUtils.b(context)); 
		    
		    // Read-only wrapping means a caller's put throws UnsupportedOperationException instead
		    // of changing what every later caller receives.
		    deviceParams = Collections.unmodifiableMap(params);
		}
		return deviceParams;
	}

	
	public static String retreiveCarrier(Context context){
		String result = null;
		try{
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        	result = tm.getNetworkOperatorName();
		}
		catch(Throwable ex){
			
		}
		return result;
	}
	public static String retreiveDeviceId(Context context){
		// The lookup runs only while the cache is empty, so after one successful result later
		// calls return at once; a null result leaves it empty and the next call tries again.
		if (TextUtils.isEmpty(deviceID)) try {
			i.a("Analytics", "Loading Advertisement ID");
			deviceID = getIdThread(context);
		} catch (Exception e) {		
			i.b("Analytics", p.a(e));
			i.b("Analytics", "Failed to load Advertisement ID");
			// On failure the secure ANDROID_ID setting is cached, so later calls return it without
			// retrying the primary lookup.
			if(TextUtils.isEmpty(deviceID))
				deviceID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		}
		return deviceID;
	}
	
	public static String retreiveAppVersion(Context context){
		String result = null;
		try {
			// versionCode becomes a decimal string; for example, versionCode 12 gives "12".
			result = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		return result;
	}
	
	public static String retreiveOsVersion(Context context){
		// API level as text; for example, "21" on an API 21 device.
		return Integer.toString(Build.VERSION.SDK_INT);
	}
	
	public static String retreiveImei(Context context){
		String result = null;
		try{
			result = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch(Throwable ex){
			
		}
		return result;
	}

	public static String retreiveMac(Context context){
		String result = null;

		try{
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wInfo = wifiManager.getConnectionInfo();
			result = wInfo.getMacAddress();
		}
		catch(Throwable ex){
			
		}
		return result;
	}
	
	/**
	 * Every declared exception reaches the caller; retreiveDeviceId catches them all as Exception
	 * and treats them as a failed lookup.
	 */
	public static String getIdThread(Context context) throws IllegalStateException,
            com.google.android.gms.common.f, IOException, e{
	
		
		return a.b(context).a();
	}
	
}
