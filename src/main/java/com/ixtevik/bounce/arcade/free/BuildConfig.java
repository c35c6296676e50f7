package com.ixtevik.bounce.arcade.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
