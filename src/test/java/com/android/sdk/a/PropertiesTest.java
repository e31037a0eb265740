/*
 * Robolectric tests of Properties. Each test first drops the held instance by reflection to act
 * like an app restart. They then check three things: values set on one instance come back from a
 * fresh one through SdkCache, the kpa setting affects event 1 and splash loading, and the install
 * referrer is stored and tracked. The kpaOn teardown turns AdFacade's kpa back on, because that
 * flag is process-wide and would otherwise block splash loads in later tests.
 */
package com.android.sdk.a;

import com.android.common.EventBus;
import com.android.common.SdkCache;
import com.android.common.SdkLog;
import com.android.sdk.ads.toutiaoSplash;
import com.android.sdk.facade.AdFacade;
import com.norvomex.ninjasoul.fightinggame.tt.PlayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PropertiesTest {

    private PlayActivity activity;

    @Before
    public void start() {
        // Setting up a PlayActivity gives the SDK its context and current activity before
        // Properties reads SdkCache.
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
    }

    @After
    public void kpaOn() {
        AdFacade.instance().kpa(true);
    }

    /** Drops the instance, as a restart of the app does, and makes a new one. */
    private static Properties restart() throws ReflectiveOperationException {
        Field instance = Properties.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Only the held instance is dropped; the preferences are not cleared, so whatever the new
        // instance reports has to come from SdkCache.
        instance.set(null, null);
        return Properties.prop();
    }

    private static String values(Properties prop) {
        return prop.getToday() + " " + prop.getConfigVersion() + " " + prop.getWorkerAvailable() + " "
                + prop.getHasTrackFirstShowExAd() + " " + prop.getExAdClick() + " " + prop.getExAdShow() + " "
                + prop.getExAdClickInDay() + " " + prop.getFetchTime() + " " + prop.getLastCheckInstallTime() + " "
                + prop.getLastUnlockScreenShowTime() + " " + prop.getGoogleInstallReferrer() + " " + prop.getKpa();
    }

    @Test
    public void settersSurviveARestartAndMissingKeysGiveTheDefaults() throws Exception {
        Properties prop = restart();
        // The defaults in order are: today 0, config version -1, worker false, first-show flag
        // false, the click, show and day-click counts 0, the three times 0, referrer null and kpa
        // 1.
        assertEquals("0 -1 false false 0 0 0 0 0 0 null 1", values(prop));
        prop.setToday("20261216");
        prop.setConfigVersion(0);
        prop.setWorkerAvailable(true);
        prop.setHasTrackFirstShowExAd(true);
        prop.setUserAllowWriteExternal(true);
        prop.setExAdClick(1);
        prop.setExAdShow(2);
        prop.setExAdClickInDay(3);
        prop.setFetchTime(4L);
        prop.setLastCheckInstallTime(5L);
        prop.setLastUnlockScreenShowTime(6L);
        // kpa is set to 7, yet the expected string after the restart still ends in 1.
        prop.setKpa(7);
        assertEquals("20261216 0 true true 1 2 3 4 5 6 null 1", values(restart()));
        // getUserAllowWriteExternal is static and is used as the key itself, so this flag is
        // checked directly in SdkCache rather than through values.
        assertTrue(SdkCache.cache().getBoolean(Properties.getUserAllowWriteExternal(), false));
    }

    @Test
    public void kpaTurnsBackOnWithEventOneAndBelowZeroTurnsSplashOff() throws Exception {
        Properties prop = restart();
        AtomicInteger sent = new AtomicInteger();
        EventBus.bus().register(1, sent::incrementAndGet);
        // A kpa of 0 turns availability off without sending event 1. Raising it to 2 turns
        // availability back on and sends event 1 exactly once.
        prop.setKpa(0);
        assertFalse(prop.getKpaAvailable());
        assertEquals(0, sent.get());
        prop.setKpa(2);
        assertTrue(prop.getKpaAvailable());
        assertEquals(1, sent.get());

        // A negative kpa also switches AdFacade's kpa off, so BaseSplash.load refuses the splash
        // before super.load runs.
        prop.setKpa(-1);
        assertFalse(prop.getKpaAvailable() || AdFacade.instance().isKpa());
        toutiaoSplash splash = new toutiaoSplash();
        splash.onCreate(activity, "target", "group", "pos", new JSONObject(), null);
        assertFalse(splash.load());
    }

    @Test
    public void installReferrerIsSavedRecheckedAndTracked() throws Exception {
        Properties prop = restart();
        // Setting kpa below zero and then turning AdFacade back on by hand means the checks that
        // follow see only what the referrer setter does to AdFacade.
        prop.setKpa(-1);
        AdFacade.instance().kpa(true);
        prop.setGoogleInstallReferrer(null);
        // A null referrer changes none of the persisted values and leaves AdFacade on.
        assertEquals("0 -1 false false 0 0 0 0 0 0 null 1", values(restart()));
        assertTrue(AdFacade.instance().isKpa());

        prop.setGoogleInstallReferrer("utm_source=play");
        // A non-null referrer turns AdFacade's kpa off and is read back by a fresh instance. It is
        // also tracked with category install_referrer, action google, the referrer as label and
        // value 0, as AnalyseFacade's log line shows.
        assertFalse(AdFacade.instance().isKpa());
        assertEquals("0 -1 false false 0 0 0 0 0 0 utm_source=play 1", values(restart()));
        assertTrue(ShadowLog.getLogsForTag(SdkLog.TAG).stream()
                .anyMatch(item -> item.msg.equals("track: install_referrer, google, utm_source=play, 0")));
    }
}
