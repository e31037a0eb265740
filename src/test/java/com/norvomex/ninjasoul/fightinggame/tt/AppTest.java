/*
 * Robolectric checks of the manifest and activities. The launch intent opens PlayActivity, which
 * has the app icon and the app_name title and becomes SdkEnv's current activity. A WebActivity
 * opened by an explicit intent is current while resumed and cleared once it pauses.
 */
package com.norvomex.ninjasoul.fightinggame.tt;

import android.app.Application;
import android.content.Intent;

import com.android.common.SdkEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherOpensPlayActivityAsTheCurrentActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, launch).setup().get();
        assertEquals(PlayActivity.class.getName(), launch.getComponent().getClassName());
        assertNotEquals(0, app.getApplicationInfo().icon);
        assertSame(activity, SdkEnv.getActivity());
        // The lookup by name must match the generated R constant, so app_name is a string resource
        // of this package.
        assertEquals(R.string.app_name, app.getResources().getIdentifier("app_name", "string", app.getPackageName()));
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
    }

    @Test
    public void webActivityOpensFromAnExplicitIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, intent).setup();
        assertSame(web.get(), SdkEnv.getActivity());
        // The pause must clear the current activity, so SdkEnv never keeps a paused activity as
        // current.
        web.pause();
        assertNull(SdkEnv.getActivity());
    }
}
