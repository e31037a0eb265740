/*
 * Robolectric tests of the toutiao adapters. Each test builds a PlayActivity as the current
 * activity, makes an adapter through Events.create, drives it by calling its methods and idling
 * the main looper for the network's delays, and compares the recorded callbacks in order. They
 * cover splash click, skip and timeout; rewarded and full-screen video loading, caching, replay
 * and the show-fail timer; and the orientation and user id each video request carries.
 */
package com.android.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.client.AndroidSdk;
import com.android.sdk.base.BaseAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.norvomex.ninjasoul.fightinggame.tt.PlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.android.sdk.ads.Events.create;
import static com.android.sdk.ads.Events.idle;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoTest {

    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
    }

    /**
     * The last child of the content frame is the view added most recently through addContentView.
     */
    private View top() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void splashShowsOverTheActivityAndSkipClosesIt() throws Exception {
        toutiaoSplash splash = create(new toutiaoSplash(), activity, events, "887000001");
        assertTrue(splash.load());
        // Idling with zero time runs the callbacks already due, so the splash has loaded before
        // show.
        idle(0);
        splash.show();
        ViewGroup container = (ViewGroup) top();
        ViewGroup splashView = (ViewGroup) container.getChildAt(0);
        // A click on the splash view is reported as a click. A click on its first child closes the
        // splash and takes the container out of the activity, which the null parent confirms.
        splashView.performClick();
        splashView.getChildAt(0).performClick();
        assertNull(container.getParent());

        // An empty id fails the load with "code id is empty". Idling a full SHOW_FAIL_TIMEOUT lets
        // the first splash's timer run, and since that show was reported, it adds no
        // onAdShowFails.
        create(new toutiaoSplash(), activity, events, "").load();
        idle(BaseAd.SHOW_FAIL_TIMEOUT);
        assertEquals(List.of("onAdLoadSuccess", "onAdShow", "onAdClicked", "onAdClosed",
                "onAdLoadFails code id is empty"), events);
    }

    @Test
    public void splashTimeoutEndsTheLoad() throws Exception {
        toutiaoSplash splash = create(new toutiaoSplash(), activity, events, "887000001");
        splash.load();
        // onTimeout ends the pending load with a close, so a second load is accepted and
        // onAdClosed is the only event.
        splash.onTimeout();
        assertTrue(splash.load());
        assertEquals(List.of("onAdClosed"), events);
    }

    @Test
    public void rewardedVideoLoadsOnceCachedAndRewardsTheVerifiedView() throws Exception {
        toutiaoVideo video = create(new toutiaoVideo(), activity, events, "945000001");
        // A show before any load fails at once, and of two loads only the first is accepted while
        // it is pending.
        video.show();
        assertTrue(video.load());
        assertFalse(video.load());
        // After idle(0) the video has not loaded yet; onAdLoadSuccess comes only once CACHE_TIME
        // has passed.
        idle(0);
        assertEquals(List.of("onAdShowFails"), events);
        idle(TTAdNative.CACHE_TIME);
        // This error comes after the load succeeded and is dropped, because BaseAd forwards
        // onAdLoadFails only while a load is pending.
        video.onError(40000, "late");
        video.show();
        // The video plays to the end, rewards with true and closes. Idling on past the show-fail
        // timeout adds nothing, because the show was reported. The next show of the played video
        // fails.
        idle(TTRewardVideoAd.PLAY_TIME + BaseAd.SHOW_FAIL_TIMEOUT);
        video.show();
        assertEquals(List.of("onAdShowFails", "onAdLoadSuccess", "onAdShow", "onAdReward true", "onAdClosed",
                "onAdShowFails"), events);
    }

    @Test
    public void fullScreenVideoShowsClosesAndFailsAReplayThroughTheTimer() throws Exception {
        toutiaoVideoInterHandler inter = create(new toutiaoVideoInterHandler(), activity, events, "946000001");
        inter.show();
        inter.load();
        idle(TTAdNative.CACHE_TIME);
        inter.show();
        // A click on the topmost view during play is reported as onAdClicked.
        top().performClick();
        idle(TTFullScreenVideoAd.PLAY_TIME);
        // Replaying the closed video gives no failure straight away. The failure comes from
        // startCheckShowFailTimer, so it is absent 1 ms before SHOW_FAIL_TIMEOUT and is the sixth
        // event just after.
        inter.show();
        idle(BaseAd.SHOW_FAIL_TIMEOUT - 1);
        assertEquals(List.of("onAdShowFails", "onAdLoadSuccess", "onAdShow", "onAdClicked", "onAdClosed"), events);
        idle(1);
        assertEquals("onAdShowFails", events.get(5));
    }

    @Test
    public void videoRequestsCarryOrientationAndTheUserId() throws Exception {
        toutiaoVideo video = create(new toutiaoVideo(), activity, events, "945000001");
        video.load();
        idle(0);
        Object slot = Events.slot(Events.field(video, toutiaoVideo.class, "mttRewardVideoAd"));
        // In portrait the rewarded request carries orientation 1 and the user id that
        // AndroidSdk.getConfig(11) keeps in SdkCache.
        assertEquals(1, Events.field(slot, slot.getClass(), "orientation"));
        assertEquals(AndroidSdk.getConfig(11), Events.field(slot, slot.getClass(), "userID"));

        // Adding the land qualifier and building the activity again puts the configuration in
        // landscape, so the full-screen request carries orientation 2.
        RuntimeEnvironment.setQualifiers("+land");
        start();
        toutiaoVideoInterHandler inter = create(new toutiaoVideoInterHandler(), activity, events, "946000001");
        inter.load();
        idle(0);
        slot = Events.slot(Events.field(inter, toutiaoVideoInterHandler.class, "mttFullVideoAd"));
        assertEquals(2, Events.field(slot, slot.getClass(), "orientation"));
    }
}
