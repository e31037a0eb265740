/*
 * Stand-in for the Unity Ads network (an ad service, not part of this project): it opens no ad
 * activity, so there is none to give.
 */
package com.unity3d.services.ads.api;

import android.app.Activity;

public final class AdUnit {

    public static Activity getAdUnitActivity() {
        return null;
    }
}
