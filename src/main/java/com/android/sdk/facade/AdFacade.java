package com.android.sdk.facade;

/**
 * Ad side of the SDK. kpa (splash ads) is on until Properties turns it off.
 */
public final class AdFacade {

    private static final AdFacade instance = new AdFacade();

    private volatile boolean kpa = true;

    public static AdFacade instance() {
        return instance;
    }

    public void kpa(boolean on) {
        kpa = on;
    }

    public boolean isKpa() {
        return kpa;
    }
}
