package com.android.sdk.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.client.AdListener;
import com.android.common.SdkEnv;
import com.android.sdk.facade.AdFacade;

import org.json.JSONObject;

/**
 * Base of the splash adapters: the splash view goes into container, which show() puts over the
 * current activity and a close removes. No load is made while AdFacade has kpa off.
 */
public abstract class BaseSplash extends BaseAd {

    protected ViewGroup container;

    @Override
    public void onCreate(Context context, String target, String group, String pos, JSONObject jsonObject, AdListener listener) {
        super.onCreate(context, target, group, pos, jsonObject, listener);
        container = new FrameLayout(context);
    }

    @Override
    public boolean load() {
        return AdFacade.instance().isKpa() && super.load();
    }

    @Override
    public void show() {
        super.show();

        if (isAvailable()) {
            removeContainer();
            SdkEnv.getActivity().addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            startCheckShowFailTimer();
        } else {
            onAdShowFails();
        }
    }

    @Override
    public void onAdClosed() {
        removeContainer();
        super.onAdClosed();
    }

    private void removeContainer() {
        if (container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
