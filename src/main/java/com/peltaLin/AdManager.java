/*
 * Holds one AdMob interstitial in a static field, so any screen can show it through the static
 * showInterstitialAd without an instance. When ads are on, the constructor builds the ad with an
 * AdMobListener, initialises MobileAds and starts the first load. The listener reloads after each
 * close and retries once after a failure, tracked by failedLoadCount. When no AdMob ad is ready,
 * Unity Ads is shown if it reports ready.
 */
package com.peltaLin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

public class AdManager {

    Context context;
    public static InterstitialAd interstitialAd;
    /**
     * Retries made since the last successful load; AdMobListener allows a retry only while this is
     * 0.
     */
    public int failedLoadCount = 0;

    public AdManager(Context context)
    {
        this.context = context;
        if(AdConfig.adsEnabled)
        {
            interstitialAd = createInterstitialAd();
            MobileAds.initialize(context, AdConfig.admobAppId);
            loadAd();
        }
    }

    private InterstitialAd createInterstitialAd()
    {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialAdUnitId);
        interstitialAd.setAdListener(new AdMobListener(this));
        return interstitialAd;
    }

    /**
     * If neither network is ready, nothing is shown and the caller carries on.
     */
    public static void showInterstitialAd(Activity activity) {

        if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        } else {
            if (UnityAds.isReady()) {
                UnityAds.show(activity);
            }
        }
    }

    final void loadAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
}
