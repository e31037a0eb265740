/*
 * Stand-in for the toutiao ad network (an ad service, not part of this project): a full-screen
 * video; showing it again plays nothing.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd extends TTVideoAd {

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        play(activity, listener);
    }

    public interface FullScreenVideoAdInteractionListener extends Listener {
    }
}
