package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK initializer: the map SDK can't be had here, and the app only
 * calls initialize() once at start, so there is nothing to set up.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
