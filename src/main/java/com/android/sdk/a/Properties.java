/*
 * Holds SDK-wide settings and counters in one lazily created instance returned by prop(),
 * mirroring each value into the SdkCache key-value store. The private constructor reads every
 * persisted value once, so getters answer from memory. Every setter except setKpa updates its
 * field and then writes it back under its key, so the next process starts from the saved state.
 * The kpa level and the derived kpaAvailable flag live in memory only. Setting kpa or a non-null
 * Google install referrer reevaluates that flag, which may switch kpa off in AdFacade or fire bus
 * event 1.
 */
package com.android.sdk.a;

import com.android.common.EventBus;
import com.android.common.SdkCache;
import com.android.common.SdkLog;
import com.android.sdk.facade.AdFacade;
import com.android.sdk.facade.AnalyseFacade;

public final class Properties {

    private static final String WORK_AVAILABLE = "WORK_AVAILABLE";

    /**
     * Persisted under WORK_AVAILABLE; this false initial value only holds until the constructor
     * reads the cache.
     */
    private boolean workerAvailable = false;

    /**
     * Derived from kpa by checkKpaAvailable and never persisted, so each process starts with it
     * true until kpa is set.
     */
    private boolean kpaAvailable = true;

    private boolean hasTrackFirstShowExAd = false;

    /**
     * Stores the flag in memory and then in the cache, so the constructor reads it back in a later
     * process.
     */
    public void setUserAllowWriteExternal(boolean allow) {
        userAllowWriteExternal = allow;
        SdkCache.cache().saveObject(USER_ALLOW_WRITE_EXTERNAL, userAllowWriteExternal);
    }

    private boolean userAllowWriteExternal = false;

    private String googleInstallReferrer = null;
    private String facebookInstallReferrer = null;
    /**
     * Cached as a string; the constructor uses "0" as its default rather than null.
     */
    private String today = null;

    // 最后一次展示屏锁锁屏广告的时间
    private long lastUnlockScreenShowTime = 0L;
    private long lastCheckInstallTime = 0L;
    /**
     * Starts at 1 in every process; only setKpa changes it, and it is never written to the cache.
     */
    private int kpa = 1;

    private static final String USER_ALLOW_WRITE_EXTERNAL = "USER_ALLOW_WRITE_EXTERNAL";
    private static final String GOOGLE_INSTALL_REFERRER = "GOOGLE_REFERRER";
    private static final String FACEBOOK_INSTALL_REFERRER = "FACEBOOK_REFERRER";
    private static final String TODAY = "TODAY";
    private static final String LAST_CHECK_IST_TIME = "LAST_CHECK_IST_TIME";
    private static final String LAST_UNLOCK_SCREEN_SHOWTIME = "LAST_UNLOCK_SCREEN_SHOWTIME";
    private static final String HAS_TRACK_FIRST_SHOW_EX = "HAS_TRACK_FIRST_SHOW_EX";
    private static final String EX_CLICK_IN_DAY = "EX_CLICK_IN_DAY";
    private static final String EX_CLICK = "EX_CLICK";
    private static final String EX_SHOW = "EX_SHOW";
    private static final String CONFIG_VERSION = "CONFIG_VERSION";
    private static final String FETCH_TIME = "FETCH_TIME";

    private int exAdClickInDay = 0;
    private int exAdClick = 0;
    private int exAdShow = 0;
    private int configVersion = 0;
    private long fetchTime = 0L;

    /**
     * Private, so prop() is the only way to get an instance. Reads every persisted value at once
     * and overwrites the field initializers above; a config version that was never saved reads as
     * -1, not the field's 0.
     */
    private Properties() {
        SdkCache cache = SdkCache.cache();

        workerAvailable = cache.getBoolean(WORK_AVAILABLE, false);

        googleInstallReferrer = cache.getString(GOOGLE_INSTALL_REFERRER, null);
        facebookInstallReferrer = cache.getString(FACEBOOK_INSTALL_REFERRER, null);

        today = cache.getString(TODAY, "0");

        hasTrackFirstShowExAd = cache.getBoolean(HAS_TRACK_FIRST_SHOW_EX, false);
        userAllowWriteExternal = cache.getBoolean(USER_ALLOW_WRITE_EXTERNAL, false);

        lastUnlockScreenShowTime = cache.getLong(LAST_UNLOCK_SCREEN_SHOWTIME, 0L);
        lastCheckInstallTime = cache.getLong(LAST_CHECK_IST_TIME, 0L);
        fetchTime = cache.getLong(FETCH_TIME, 0L);

        exAdClickInDay = cache.getInt(EX_CLICK_IN_DAY, 0);
        exAdClick = cache.getInt(EX_CLICK, 0);
        exAdShow = cache.getInt(EX_SHOW, 0);

        configVersion = cache.getInt(CONFIG_VERSION, -1);
    }

    /**
     * Returns the cache key string under which the write-permission flag is stored, not the flag's
     * value.
     */
    public static String getUserAllowWriteExternal() {
        return USER_ALLOW_WRITE_EXTERNAL;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    /**
     * Updates memory first, then the cache; later getConfigVersion calls read the field, not the
     * cache.
     */
    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
        SdkCache.cache().saveObject(CONFIG_VERSION, configVersion);
    }

    public long getLastCheckInstallTime() {
        return lastCheckInstallTime;
    }

    public void setLastCheckInstallTime(long lastCheckInstallTime) {
        this.lastCheckInstallTime = lastCheckInstallTime;
        SdkCache.cache().saveObject(LAST_CHECK_IST_TIME, lastCheckInstallTime);
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long fetchTime) {
        this.fetchTime = fetchTime;
        SdkCache.cache().saveObject(FETCH_TIME, fetchTime);
    }

    public int getExAdClick() {
        return exAdClick;
    }

    public void setExAdClick(int exAdClick) {
        this.exAdClick = exAdClick;
        SdkCache.cache().saveObject(EX_CLICK, exAdClick);
    }

    public int getExAdShow() {
        return exAdShow;
    }

    public void setExAdShow(int exAdShow) {
        this.exAdShow = exAdShow;
        SdkCache.cache().saveObject(EX_SHOW, exAdShow);
    }

    public int getExAdClickInDay() {
        return exAdClickInDay;
    }

    public void setExAdClickInDay(int exAdClickInDay) {
        this.exAdClickInDay = exAdClickInDay;
        SdkCache.cache().saveObject(EX_CLICK_IN_DAY, exAdClickInDay);
    }

    public long getLastUnlockScreenShowTime() {
        return lastUnlockScreenShowTime;
    }

    public void setLastUnlockScreenShowTime(long lastUnlockScreenShowTime) {
        this.lastUnlockScreenShowTime = lastUnlockScreenShowTime;
        SdkCache.cache().saveObject(LAST_UNLOCK_SCREEN_SHOWTIME, lastUnlockScreenShowTime);
    }

    public boolean getHasTrackFirstShowExAd() {
        return hasTrackFirstShowExAd;
    }

    public void setHasTrackFirstShowExAd(boolean hasTrackFirstShowExAd) {
        this.hasTrackFirstShowExAd = hasTrackFirstShowExAd;
        SdkCache.cache().saveObject(HAS_TRACK_FIRST_SHOW_EX, hasTrackFirstShowExAd);
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
        SdkCache.cache().saveObject(TODAY, today);
    }

    /**
     * The log line reports kpa and kpaAvailable, not the worker flag just stored.
     */
    public void setWorkerAvailable(boolean available) {
        this.workerAvailable = available;

        SdkCache.cache().saveObject(WORK_AVAILABLE, workerAvailable);
        SdkLog.log("set kpa : " + kpa + ", kpaAvailable = " + this.kpaAvailable);
    }

    public boolean getWorkerAvailable() {
        return workerAvailable;
    }

    /**
     * Not persisted; the flag is recomputed at once. For example, setKpa(-1) turns kpa off in
     * AdFacade and clears kpaAvailable, and a later setKpa(2) sets it true again and fires event
     * 1.
     */
    public void setKpa(int kpa) {
        this.kpa = kpa;
        checkKpaAvailable();
    }

    public int getKpa() {
        return kpa;
    }

    /**
     * A null referrer is ignored entirely: nothing is stored, tracked or rechecked. A non-null
     * value is cached, triggers a kpa recheck with the current kpa, and is tracked as an
     * install_referrer event with label google and value 0.
     */
    public void setGoogleInstallReferrer(String referrer) {
        if (referrer != null) {
            googleInstallReferrer = referrer;
            SdkCache.cache().saveObject(GOOGLE_INSTALL_REFERRER, googleInstallReferrer);
            checkKpaAvailable();
            AnalyseFacade.instance().track("install_referrer", "google", googleInstallReferrer, 0L);
            SdkLog.log("googleInstallReferrer : " + googleInstallReferrer);
        }
    }

    public String getGoogleInstallReferrer() {
        return googleInstallReferrer;
    }

    /**
     * Maps kpa to the flag. Below 0 it also tells AdFacade to turn kpa off, 0 only clears the
     * flag, and 1 or more sets it.
     */
    private void checkKpaAvailable() {
        //less than 0  kpaAvailable off
        boolean old = kpaAvailable;

        if (kpa < 0) {
            AdFacade.instance().kpa(false);
            kpaAvailable = false;
        }

        if (kpa < 1) {
            kpaAvailable = false;
        } else if (kpa == 1) {
            kpaAvailable = true;
        } else if (kpa > 1) {
            kpaAvailable = true;
        }

        // Only a false-to-true transition fires event 1, and only if the bus already holds that
        // event. Because the flag starts true, a first setKpa(1) sends nothing.
        if (!old && kpaAvailable) {
            if (EventBus.bus().hasEvent(1)) {
                EventBus.bus().sendEvent(1);
            }
        }
    }

    public boolean getKpaAvailable() {
        return kpaAvailable;
    }

    /**
     * Returns true as soon as s contains one of the given substrings, and false for a null s or an
     * empty pars. Example: containsStr("abc", "x", "bc") misses "x", matches "bc" and returns
     * true.
     */
    static boolean containsStr(String s, String... pars) {
        if (s != null) {
            for (int i = 0; i < pars.length; i++) {
                if (s.contains(pars[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * volatile, so the double-checked locking in prop() publishes a fully constructed instance to
     * other threads.
     */
    private static volatile Properties instance;

    /**
     * Creates the instance at most once under the class lock; the first call pays for loading all
     * cached values.
     */
    public static Properties prop() {
        if (instance == null) {
            synchronized (Properties.class) {
                if (instance == null) {
                    instance = new Properties();
                }
            }
        }

        return instance;
    }
}
