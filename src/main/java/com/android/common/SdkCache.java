/*
 * Stores and reads SDK values in a private SharedPreferences file named "sdk_cache", through the
 * context that SdkEnv holds, so SdkEnv.setContext must have run before first use. saveObject picks
 * the typed put by the value's runtime class, and each getter reads its key with the caller's
 * default.
 */
package com.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the SDK over the app's SharedPreferences.
 */
public final class SdkCache {

    private static final SdkCache instance = new SdkCache();

    public static SdkCache cache() {
        return instance;
    }

    /**
     * The preferences are looked up on every call rather than held, so nothing here touches them
     * before a context exists.
     */
    private SharedPreferences prefs() {
        return SdkEnv.getContext().getSharedPreferences("sdk_cache", Context.MODE_PRIVATE);
    }

    /**
     * Saves a Boolean, Integer or Long as itself and anything else as a string; null removes the key.
     */
    public void saveObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value reaches putString(key, null), which removes the key; any other type,
            // for example a Double 1.5, is stored as the string "1.5" and must be read back with
            // getString.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously, but reads made after it already see the new value.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
