// Stand-in for the ad SDK's helper (the SDK can't be had here): a throwable's stack trace as text.
package com.elrorio.adsdk.ads.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class p {

	public static String a(Throwable throwable) {
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
