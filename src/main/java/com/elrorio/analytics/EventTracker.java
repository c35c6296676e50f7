/*
 * Turns app events into form-encoded HTTP POSTs. activityStart and activityStop wrap sendEvent
 * with the activity's class name. sendEvent copies the caller's params and queues a task on one
 * background thread. That task merges the event name, device fields and params, and post writes
 * them to the analytics_url string resource. Tasks run one after another in the order they were
 * submitted, and nothing is retried.
 */
package com.elrorio.analytics;

import android.app.Activity;
import android.content.Context;

import com.elrorio.adsdk.ads.util.i;
import com.elrorio.adsdk.ads.util.p;
import com.ixtevik.bounce.arcade.free.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts events, form-encoded, to the collector at analytics_url, one at a time off the main
 * thread. A failed post is logged and dropped.
 */
public class EventTracker {

	/**
	 * Made lazily by getInstance and holds the application context, so it outlives any one
	 * activity.
	 */
	private static EventTracker instance;

	private final Context context;
	/**
	 * A single worker thread, so posts leave in submit order and never overlap; it is not shut
	 * down anywhere here.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private EventTracker(Context context) {
		this.context = context;
	}

	public static synchronized EventTracker getInstance(Context context) {
		if (instance == null) {
			// The application context is kept rather than the caller's, so the singleton never
			// holds on to an activity; later calls ignore their context argument.
			instance = new EventTracker(context.getApplicationContext());
		}
		return instance;
	}

	public void activityStart(Activity activity) {
		sendEvent("activity_start", activityParams(activity));
	}

	public void activityStop(Activity activity) {
		sendEvent("activity_stop", activityParams(activity));
	}

	private static Map<String, String> activityParams(Activity activity) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("activity", activity.getClass().getName());
		return params;
	}

	public void sendEvent(final String name, Map<String, String> params) {
		// Copied now, on the caller's thread, so later changes to the caller's map don't reach the
		// queued task.
		final Map<String, String> eventParams = new HashMap<String, String>(params);
		executor.execute(new Runnable() {

			@Override
			public void run() {
				// Gathered here, off the main thread, where the advertising id may be read.
				try {
					// Insertion order sets the body order: event, then the device fields and
					// device_id, then the event's params, which replace any earlier key of the
					// same name.
					Map<String, String> fields = new LinkedHashMap<String, String>();
					fields.put("event", name);
					fields.putAll(DeviceStat.getDeviceParams(context));
					fields.put("device_id", DeviceStat.retreiveDeviceId(context));
					fields.putAll(eventParams);
					post(context.getString(R.string.analytics_url), fields);
				} catch (Exception e) {
					// Catches failures from DeviceStat, the resource lookup or the network, and
					// logs them at error level with the stack trace text.
					i.b("Analytics", p.a(e));
				}
			}
		});
	}

	private static void post(String url, Map<String, String> fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			// A null value drops its key as well, so {event=x, a=null, b=y} is sent as
			// event=x&b=y.
			if (field.getValue() == null) {
				continue;
			}
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
				.append(URLEncoder.encode(field.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Reading the status code completes the request, but the code is ignored, so a 4xx or
			// 5xx reply also counts as sent.
			connection.getResponseCode();
		} finally {
			connection.disconnect();
		}
	}
}
