package com.norvomex.ninjasoul.fightinggame.tt;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.ads.toutiaoVideo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * The README's start and example, run under Robolectric: start opens the app; rewardedVideo then
 * plays the adapters' caller for one rewarded video and prints each callback.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void start() {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        System.out.println("started " + activity.getTitle() + ", current activity: " + SdkEnv.getActivity());
    }

    @Test
    public void rewardedVideo() throws Exception {
        start();
        AdListener listener = (AdListener) Proxy.newProxyInstance(AdListener.class.getClassLoader(),
                new Class<?>[]{AdListener.class}, (proxy, method, args) -> {
                    System.out.println(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        toutiaoVideo video = new toutiaoVideo();
        video.onCreate(SdkEnv.getActivity(), "video", "default", "main", new JSONObject().put("id", "945000001"), listener);
        video.load();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // loaded and cached
        video.show();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // played to the end
    }
}
