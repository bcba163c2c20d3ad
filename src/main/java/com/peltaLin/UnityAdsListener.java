/*
 * Listener passed to UnityAds.initialize on the start screen, with all four callbacks empty.
 * Readiness is checked only through UnityAds.isReady in AdManager's fallback.
 */
package com.peltaLin;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

class UnityAdsListener implements IUnityAdsListener
{
    final Activity_Start activity;

    UnityAdsListener(Activity_Start activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsStart(String placementId)
    {
    }

    @Override
    public void onUnityAdsReady(String placementId)
    {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState)
    {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message)
    {
    }
}
