/*
 * Runs the delayed retry that AdMobListener posts. It requests a new AdMob load and raises the
 * failure count, which blocks further retries until a load succeeds.
 */
package com.peltaLin;

class RetryAdLoadRunnable implements Runnable
{
    final AdMobListener adMobListener;

    RetryAdLoadRunnable(AdMobListener adMobListener)
    {
        this.adMobListener = adMobListener;
    }

    @Override
    public void run()
    {
        this.adMobListener.manager.loadAd();
        this.adMobListener.manager.failedLoadCount = this.adMobListener.manager.failedLoadCount + 1;
    }
}
