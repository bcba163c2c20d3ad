/*
 * Listener for the selection screen's Facebook interstitial, with all five callbacks empty.
 * Nothing here reloads after an error or a dismiss; showing relies on the activity's isAdLoaded
 * check before falling back to AdManager.
 */
package com.peltaLin;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class SelectInterstitialAdListener extends AbstractAdListener {
    final Activity_Select_connection activity;

    SelectInterstitialAdListener(Activity_Select_connection activity) {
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
