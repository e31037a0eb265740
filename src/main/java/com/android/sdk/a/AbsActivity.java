package com.android.sdk.a;

import android.app.Activity;
import android.os.Bundle;

import com.android.common.SdkEnv;

/**
 * Base of the app's activities: while one is resumed it is the SDK's current activity.
 */
public abstract class AbsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkEnv.setContext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkEnv.setActivity(this);
    }

    @Override
    protected void onPause() {
        if (SdkEnv.getActivity() == this) {
            SdkEnv.setActivity(null);
        }
        super.onPause();
    }
}
