/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): makes the ad
 * loaders; it needs no permission.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
