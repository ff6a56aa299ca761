/*
 * Writes debug messages under the tag LogUtils, only when the app's BuildConfig marks a debug
 * build.
 */
package com.rentato.util;

import android.util.Log;

import com.jalrenex.smashthemall.BuildConfig;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
