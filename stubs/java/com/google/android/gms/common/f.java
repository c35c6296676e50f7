// Stand-in for Play services (a device service that can't be had here): thrown when Play services needs repair.
package com.google.android.gms.common;

public class f extends Exception {
}
