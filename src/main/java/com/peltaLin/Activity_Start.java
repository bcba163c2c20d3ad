/*
 * Entry screen whose one button opens the brand grid. On create it always builds an AdManager,
 * which checks adsEnabled itself. When ads are on, it also loads a Facebook interstitial and
 * initialises Unity Ads with a listener whose callbacks are empty. The start button's listener
 * opens Activity_TV_Brand, asks for an interstitial and finishes this screen.
 */
package com.peltaLin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

public class Activity_Start extends AppCompatActivity
{
    InterstitialAd interstitialAd;

    /**
     * Not private because StartButtonClickListener calls it. Uses the same order as the other
     * screens: its own loaded Facebook ad first, otherwise AdManager's AdMob-then-Unity path.
     */
    final void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            AdManager.showInterstitialAd(this);
        }
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialPlacementId);
        this.interstitialAd.setAdListener(new StartInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_tvremote).setOnClickListener(new StartButtonClickListener(this));

        // Admob Ads
        new AdManager(getApplicationContext());

        // The AdManager built just above does not depend on this branch. Its static AdMob ad is
        // what the fallback in every screen's showInterstitialAd uses later.
        if(AdConfig.adsEnabled)
        {
            // Facebook Ads
            loadInterstitialAd();

            // Unity Ads
            UnityAds.initialize(this, AdConfig.unityGameId, new UnityAdsListener(this));
        }
    }

    @Override
    protected void onDestroy()
    {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
