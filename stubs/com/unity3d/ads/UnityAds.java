// Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Ready once initialized: onUnityAdsReady reaches the listener on the main thread. show plays the
 * ad through at once, which uses it up until the next one is ready.
 */
public class UnityAds {
    /**
     * Only COMPLETED here; the SDK's FinishState also has ERROR and SKIPPED.
     */
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;
    private static boolean ready;

    /**
     * gameId is ignored here; the SDK registers the game with it.
     */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        prepare();
    }

    private static void prepare() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onUnityAdsReady(PLACEMENT);
        });
    }

    public static boolean isReady() {
        return ready;
    }

    /** Called only after initialize, as the SDK requires. */
    public static void show(Activity activity) {
        if (!ready) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "No ad is ready");
            return;
        }
        ready = false;
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        prepare();
    }
}
