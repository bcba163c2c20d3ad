/*
 * Handles the AdMob interstitial's events for AdManager. It schedules one delayed retry after a
 * failed load, resets the failure count on success and starts a new load whenever the ad is
 * closed.
 */
package com.peltaLin;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class AdMobListener extends AdListener
{
    final AdManager manager;

    AdMobListener(AdManager adManager)
    {
        this.manager = adManager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        // Retries after 3000 ms only when no retry has happened since the last success.
        // RetryAdLoadRunnable raises the count to 1, so a second failure stops here.
        if (this.manager.failedLoadCount < 1)
        {
            new Handler().postDelayed(new RetryAdLoadRunnable(this), 3000);
        }
    }

    @Override
    public void onAdLoaded()
    {
        this.manager.failedLoadCount = 0;
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
    }

    @Override
    public void onAdClosed()
    {
        this.manager.loadAd();
    }

    @Override
    public void onAdClicked()
    {
        super.onAdClicked();
    }
}
