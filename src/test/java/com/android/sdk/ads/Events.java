package com.android.sdk.ads;

import android.content.Context;

import com.android.client.AdListener;
import com.android.sdk.base.BaseAd;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test helpers: an adapter made with a listener that records each callback as "name" or
 * "name argument", the main looper run for a while, and readers of the toutiao stand-in's requests.
 */
final class Events {

    /** Plays the adapters' caller: onCreate with config {"id": id} and a listener recording into events. */
    static <T extends BaseAd> T create(T ad, Context context, List<String> events, String id) throws JSONException {
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        ad.onCreate(context, "target", "group", "pos", new JSONObject().putOpt("id", id), listener);
        return ad;
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static Object field(Object object, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    static Object slot(Object videoAd) throws ReflectiveOperationException {
        return field(videoAd, videoAd.getClass().getSuperclass(), "slot");
    }
}
