/*
 * Listener for the start screen's Facebook interstitial, with only empty callbacks. No event
 * reloads or shows an ad; the activity checks isAdLoaded itself when asked to show one.
 */
package com.peltaLin;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class StartInterstitialAdListener extends AbstractAdListener {
    final Activity_Start activity;

    StartInterstitialAdListener(Activity_Start activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
