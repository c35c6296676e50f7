// Stand-in for Play services' advertising id (a device service that can't be had here).
package com.google.android.gms.ads.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.e;
import com.google.android.gms.common.f;

import java.io.IOException;
import java.util.UUID;

public class a {

	private final String id;

	private a(String id) {
		this.id = id;
	}

	/**
	 * The advertising id: a random id, made once and kept in the app's SharedPreferences.
	 */
	public static synchronized a b(Context context) throws IOException, e, f {
		SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
		String id = prefs.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("id", id).commit();
		}
		return new a(id);
	}

	public String a() {
		return id;
	}
}
