/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): its entry point.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return manager;
    }
}
