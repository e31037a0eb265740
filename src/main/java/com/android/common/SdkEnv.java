package com.android.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's environment: the application context and the current (resumed) activity, both set by
 * AbsActivity, and delayed work on the main thread.
 */
public final class SdkEnv {

    private static Context context;
    private static Activity activity;

    public static void setContext(Context context) {
        SdkEnv.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setActivity(Activity activity) {
        SdkEnv.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void postDelay(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
