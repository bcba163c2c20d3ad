/*
 * Drives the native banner on the selection screen. On load it shows the container and binds the
 * ad only when the loaded ad is the one the activity currently holds. On error it hides the
 * container with GONE. The remaining callbacks do nothing.
 */
package com.peltaLin;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeBannerAdListener implements NativeAdListener
{
    final Activity_Select_connection activity;

    NativeBannerAdListener(Activity_Select_connection activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        this.activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // The reference comparison ignores events from any ad object the activity no longer holds.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad)
        {
            this.activity.showNativeBannerAd(this.activity.nativeBannerAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        this.activity.nativeAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {
    }
}
