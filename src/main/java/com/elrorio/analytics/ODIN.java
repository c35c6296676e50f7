package com.elrorio.analytics;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;

public class ODIN {

	/**
	 * ODIN-1: the lower-case hex SHA-1 of ANDROID_ID, or null when there is no ANDROID_ID.
	 */
	public static String getODIN1(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(androidId.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			// SHA-1 and UTF-8 are always there.
			throw new IllegalStateException(e);
		}
	}
}
