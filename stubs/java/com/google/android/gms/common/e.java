// Stand-in for Play services (a device service that can't be had here): thrown when Play services is missing.
package com.google.android.gms.common;

public class e extends Exception {
}
