/*
 * Sends SDK messages to logcat at debug level under one tag.
 */
package com.android.common;

import android.util.Log;

public final class SdkLog {

    public static final String TAG = "SdkLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
