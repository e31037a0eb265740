package com.android.sdk.base;

import android.content.Context;

import com.android.client.AdListener;
import com.android.common.SdkEnv;

import org.json.JSONObject;

/**
 * Base of every ad adapter. One load may be pending at a time; it ends with its success, its
 * failure or a close, and a failure that comes after it ended is dropped. Every callback is
 * relayed to the caller's AdListener.
 */
public abstract class BaseAd {

    /** How long a show may wait for its "shown" before it is reported as failed. */
    public static final long SHOW_FAIL_TIMEOUT = 5 * 1000;

    protected Context context;
    protected String adId;
    protected AdListener listener;

    private boolean loading = false;
    private boolean available = false;
    private int showCount = 0;
    private boolean shown = false;

    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        this.context = context;
        this.listener = listener;
        adId = jsonObject.optString("id", null);
    }

    /**
     * Returns whether the adapter may request an ad now, and marks the load pending when it may.
     */
    public boolean load() {
        if (loading) {
            return false;
        }
        loading = true;
        return true;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void show() {
        showCount++;
        shown = false;
    }

    /**
     * Reports a show failure when this show has not been reported shown by the timeout.
     */
    public void startCheckShowFailTimer() {
        final int show = showCount;
        SdkEnv.postDelay(new Runnable() {
            @Override
            public void run() {
                if (show == showCount && !shown) {
                    onAdShowFails();
                }
            }
        }, SHOW_FAIL_TIMEOUT);
    }

    public void onAdLoadSuccess() {
        loading = false;
        listener.onAdLoadSuccess();
    }

    public void onAdLoadFails(String message) {
        if (loading) {
            loading = false;
            listener.onAdLoadFails(message);
        }
    }

    public void onAdShow() {
        shown = true;
        listener.onAdShow();
    }

    public void onAdClicked() {
        listener.onAdClicked();
    }

    public void onAdClosed() {
        loading = false;
        listener.onAdClosed();
    }

    public void onAdShowFails() {
        listener.onAdShowFails();
    }
}
