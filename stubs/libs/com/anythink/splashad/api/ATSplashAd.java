// Stand-in for the TopOn (AnyThink) SDK: ATSplashAd, one splash placement. No ad network is served here, so every
// load answers "no fill" through onNoAdError on the main thread, as the SDK answers a request it cannot fill.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;
    private ATEventInterface downloadListener;
    private ATAdSourceStatusListener sourceStatusListener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Nothing is ever filled, so no ad is ready. */
    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        final AdError error = new AdError("4001", "No fill, placement " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onNoAdError(error);
        });
    }

    /** Shows the ready ad in the container; with no ad ready there is nothing to show. */
    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, String scenario) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATEventInterface listener) {
        this.downloadListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.sourceStatusListener = listener;
    }
}
