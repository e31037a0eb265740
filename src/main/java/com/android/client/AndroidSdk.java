package com.android.client;

import com.android.common.SdkCache;

import java.util.UUID;

public final class AndroidSdk {

    private static final String USER_ID = "USER_ID";

    /**
     * Key 11 is the user's id, made once at random and kept in SdkCache; other keys give null.
     */
    public static synchronized String getConfig(int key) {
        if (key != 11) {
            return null;
        }
        String userId = SdkCache.cache().getString(USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            SdkCache.cache().saveObject(USER_ID, userId);
        }
        return userId;
    }
}
