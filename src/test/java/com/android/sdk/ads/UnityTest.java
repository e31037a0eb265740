/*
 * Robolectric tests of the Unity adapters. Each test builds a resumed PlayActivity, initializes
 * UnityAds with a game id, and runs adapters made through Events.create, idling the main looper
 * for play time and banner loading. They check the order of callbacks for a rewarded video, an
 * interstitial and a banner, including failures for an empty placement id and for having no
 * current activity.
 */
package com.android.sdk.ads;

import android.view.ViewGroup;

import com.norvomex.ninjasoul.fightinggame.tt.PlayActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.android.sdk.ads.Events.create;
import static com.android.sdk.ads.Events.idle;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UnityTest {

    private final List<String> events = new ArrayList<>();
    private ActivityController<PlayActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(PlayActivity.class).setup();
        UnityAds.initialize(controller.get(), "1234567");
    }

    @Test
    public void rewardedVideoShowsAndRewardsACompletedView() throws Exception {
        // With a null id the video is available at once, without a load call; a show plays it,
        // rewards with true and closes.
        unityVideo video = create(new unityVideo(), controller.get(), events, null);
        assertTrue(video.isAvailable());
        video.show();
        idle(UnityAds.PLAY_TIME);
        // The expected list has one onAdLoadSuccess, then a failed show for the empty id, then a
        // failed show of the first video after the pause has cleared SdkEnv's current activity.
        create(new unityVideo(), controller.get(), events, "").show();
        controller.pause();
        video.show();
        assertEquals(List.of("onAdShow", "onAdReward true", "onAdClosed", "onAdLoadSuccess", "onAdShowFails",
                "onAdShowFails"), events);
    }

    @Test
    public void interstitialShowsAndClosesWithoutReward() throws Exception {
        // The interstitial closes with no onAdReward, because only BaseVideo adapters receive it.
        create(new unityInterstitial(), controller.get(), events, null).show();
        idle(UnityAds.PLAY_TIME);
        create(new unityInterstitial(), controller.get(), events, "").show();
        assertEquals(List.of("onAdShow", "onAdClosed", "onAdLoadSuccess", "onAdShowFails"), events);
    }

    @Test
    public void bannerLoadsWithAnActivityAndShowsOnIt() throws Exception {
        unityBanner banner = create(new unityBanner(), controller.get(), events, null);
        // While paused, load returns false and reports "No Activity!"; after resume, a second load
        // is accepted.
        controller.pause();
        assertFalse(banner.load());
        controller.resume();
        assertTrue(banner.load());
        // Ten seconds of idling lets the banner load. show then adds its view to the content frame
        // as the last child, which is where the click lands.
        idle(10 * 1000);
        banner.show();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).performClick();
        // An empty placement fails with a no-fill message that ends with the empty id.
        create(new unityBanner(), controller.get(), events, "").load();
        idle(0);
        assertEquals(List.of("onAdLoadFails No Activity!", "onAdLoadSuccess", "onAdShow", "onAdClicked",
                "onAdLoadFails No fill for placement "), events);
    }
}
