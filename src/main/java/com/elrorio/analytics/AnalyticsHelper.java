/*
 * Builds the parameter maps that activities attach to tracked events. The single-argument
 * constructParams fills a new HashMap with two values read from string resources and a constant
 * app key. The overload with ad parameters starts from that same map and adds the placement key.
 * Each call returns a fresh mutable map, so a caller may add entries without touching any other
 * caller's map.
 */
package com.elrorio.analytics;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.elrorio.adsdk.model.AdParameters;
import com.ixtevik.bounce.arcade.free.R;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {
  
	@SuppressWarnings("unused")
	private static Location getLastKnownLocation(Context context){
		Location result = null;
		try{
			LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
			String provider = null;
			
			try{
				if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
					provider = LocationManager.NETWORK_PROVIDER;
				}
				if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
					provider = LocationManager.GPS_PROVIDER;
				}
			} 
			catch (SecurityException e){}
			
			if(provider!=null){
				result = locationManager.getLastKnownLocation(provider);
			}
			
		}
		catch(Throwable ex){
			
		}
		
		return result;
	}
	
	public static Map<String, String> constructParams(Context context, AdParameters adParams){
    	// Reusing the base builder keeps the three shared keys identical across both overloads;
    	// adParams must be non-null or getPlacementKey throws NullPointerException.
    	Map<String, String> params = constructParams(context);
    	params.put("placement", adParams.getPlacementKey());
    	return params;
    }
    
    public static Map<String, String> constructParams(Context context){
    	Map<String, String> params = new HashMap<String, String>();
    	
    	params.put("aff", context.getString(R.string.aff_id));
    	params.put("pub", context.getString(R.string.user_id));
    	params.put("app", "swf");
    	return params;
    }

}
