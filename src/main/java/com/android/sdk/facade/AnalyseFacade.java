package com.android.sdk.facade;

import com.android.common.SdkLog;

/**
 * Analytics entry of the SDK. The project has no analytics service, so events go to the log.
 */
public final class AnalyseFacade {

    private static final AnalyseFacade instance = new AnalyseFacade();

    public static AnalyseFacade instance() {
        return instance;
    }

    public void track(String category, String action, String label, long value) {
        SdkLog.log("track: " + category + ", " + action + ", " + label + ", " + value);
    }
}
