// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Every load fills with plain texts; onAdLoaded reaches the listener on the main thread after
 * loadAd returns. Registered views report taps as onAdClicked until they are unregistered.
 * destroy unregisters them and drops the ad and its listener.
 */
public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private boolean loaded;
    private final List<View> registered = new ArrayList<>();

    /**
     * Both arguments are ignored here.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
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

    public String getAdvertiserName() {
        return loaded ? "Advertiser" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Sample ad" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    /**
     * view and iconView are ignored here; the SDK fills the icon view and tracks impressions on
     * the ad view.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
            registered.add(clickable);
        }
    }

    public void unregisterView() {
        for (View clickable : registered) {
            clickable.setOnClickListener(null);
        }
        registered.clear();
    }

    public void destroy() {
        unregisterView();
        loaded = false;
        listener = null;
    }
}
