// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every load fills: onAdLoaded reaches the listener on the main thread after loadAd returns.
 * show uses the ad up and reports it displayed and at once dismissed. destroy drops the ad and its
 * listener, and a load still on its way is then not reported.
 */
public class InterstitialAd implements Ad {
    private AbstractAdListener listener;
    private boolean loaded;

    /**
     * Both arguments are ignored here; the SDK requests the ad for this placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
