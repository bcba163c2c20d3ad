/*
 * Checks, one at a time, the rules that the user tasks depend on. These are the
 * connection-specific retry text, a dialog every sixth press, a single AdMob retry after a failed
 * load, reloading after an ad closes, native-banner handling, the fallback order across three ad
 * networks and the one-time brand animation. Several tests call listeners and adapter methods
 * directly, to reach branches that the always-filling stubs never reach through the screens. The
 * tests reuse JobsTest's open and idle and reset the shared ad statics before each test.
 */
package com.peltaLin;

import static com.peltaLin.JobsTest.idle;
import static com.peltaLin.JobsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules and branches that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * connectionType is not reset here; each test that depends on it sets it itself.
     */
    @Before
    public void setUp() {
        AdConfig.adsEnabled = true;
        AdManager.interstitialAd = null;
    }

    /**
     * Opens a fresh remote each time, so the press count starts at zero. It then reads the text of
     * the latest dialog, which is the one the sixth press showed.
     */
    private static String dialogMessageAfterSixPresses(String connectionType) {
        AdConfig.connectionType = connectionType;
        Activity_remote_control remote = open(Activity_remote_control.class);
        for (int press = 0; press < 6; press++) {
            remote.findViewById(R.id.btn_channel).performClick();
        }
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void retryMessageFollowsTheChosenConnection() {
        assertEquals("Sorry, No Wifi TV available nearby you. Please select other option.", dialogMessageAfterSixPresses("Wifi"));
        assertEquals("Sorry, Your device has no IR sensor. Please select other option.", dialogMessageAfterSixPresses("IR"));
        assertEquals("Sorry, No Bluetooth TV available nearby you. Please select other option.", dialogMessageAfterSixPresses("Bluetooth"));
        // The match is case-sensitive: "wifi" is not "Wifi", so it gets the general text.
        assertEquals("No TV connection available nearby you. Please select other option..", dialogMessageAfterSixPresses("wifi"));
    }

    @Test
    public void retryDialogComesBackEverySixPresses() {
        Activity_remote_control remote = open(Activity_remote_control.class);
        for (int press = 1; press <= 12; press++) {
            remote.findViewById(R.id.btn_center).performClick();
            // Integer division: presses 1 to 5 expect no dialog, 6 to 11 one dialog and 12 two.
            // The count therefore starts over after each dialog, even while the first dialog is
            // still showing.
            assertEquals(press / 6, ShadowDialog.getShownDialogs().size());
        }
    }

    /** Counts the loads that AdManager asks for, without filling any. */
    static class CountingInterstitialAd extends InterstitialAd {
        int loads;

        CountingInterstitialAd(Context context) {
            super(context);
        }

        /**
         * Counts the request without posting a fill, so this ad never sends onAdLoaded.
         */
        @Override
        public void loadAd(AdRequest request) {
            loads++;
        }
    }

    @Test
    public void failedAdmobLoadRetriesOnceUntilALoadSucceeds() {
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
        CountingInterstitialAd ad = new CountingInterstitialAd(RuntimeEnvironment.getApplication());
        AdManager.interstitialAd = ad;
        // The listener reaches the ad through the static AdManager.interstitialAd, which is now
        // the counting ad.
        AdMobListener listener = new AdMobListener(manager);

        listener.onAdFailedToLoad(0);
        // The retry waits 3000 ms: no load at 2999 and one load at 3000.
        idle(2999);
        assertEquals(0, ad.loads);
        idle(1);
        assertEquals(1, ad.loads);

        // A second failure with no success in between schedules nothing, even ten seconds later.
        listener.onAdFailedToLoad(0);
        idle(10000);
        assertEquals(1, ad.loads);

        // A success allows one retry again, so the next failure loads after 3000 ms and the count
        // reaches two.
        listener.onAdLoaded();
        listener.onAdFailedToLoad(0);
        idle(3000);
        assertEquals(2, ad.loads);
    }

    @Test
    public void closedAdmobAdLoadsTheNext() {
        new AdManager(RuntimeEnvironment.getApplication());
        idle(0);
        // Showing the stub ad opens and closes it at once. The test expects the close to ask for a
        // new ad, which fills on the next pass of the looper.
        AdManager.interstitialAd.show();
        assertFalse(AdManager.interstitialAd.isLoaded());
        idle(0);
        assertTrue(AdManager.interstitialAd.isLoaded());
    }

    @Test
    public void nativeBannerIsBuiltOnlyForTheScreensOwnAd() {
        // Its own ad has not answered yet.
        Activity_Select_connection select = Robolectric.buildActivity(Activity_Select_connection.class).create().get();
        assertEquals(View.GONE, select.nativeAdContainer.getVisibility());
        // The loaded ad is a different object, so the container becomes visible but nothing is
        // inflated into it.
        new NativeBannerAdListener(select).onAdLoaded(new NativeBannerAd(select, "another"));
        assertEquals(View.VISIBLE, select.nativeAdContainer.getVisibility());
        assertEquals(0, select.nativeAdContainer.getChildCount());
    }

    @Test
    public void bannerWithoutCallToActionKeepsTheButtonsSpace() {
        Activity_Select_connection select = open(Activity_Select_connection.class);
        // This ad never loaded, so the stub's hasCallToAction is false. INVISIBLE rather than GONE
        // keeps the button's space in the layout.
        select.showNativeBannerAd(new NativeBannerAd(select, "unfilled"));
        assertEquals(View.INVISIBLE, select.bannerAdView.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void interstitialFallsBackFromFacebookToAdmobToUnityToNothing() throws Exception {
        Activity_Start start = (Activity_Start) Launch.start();
        StringBuilder unityEvents = new StringBuilder();
        // Replaces the app's Unity listener with one that records starts and errors, and idle(0)
        // makes Unity ready for it.
        UnityAds.initialize(start, AdConfig.unityGameId, new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {
            }

            public void onUnityAdsStart(String placementId) {
                unityEvents.append("start ");
            }

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                unityEvents.append("error ");
            }
        });
        idle(0);
        // First call: the Facebook interstitial is loaded, so it shows and the AdMob ad stays
        // loaded.
        start.showInterstitialAd();
        assertFalse(start.interstitialAd.isAdLoaded());
        assertTrue(AdManager.interstitialAd.isLoaded());
        // Second call: Facebook is used up, so AdMob shows, while Unity stays ready.
        start.showInterstitialAd();
        assertFalse(AdManager.interstitialAd.isLoaded());
        assertTrue(UnityAds.isReady());
        // Third call: only Unity is left, and it plays once.
        start.showInterstitialAd();
        assertEquals("start ", unityEvents.toString());
        // Fourth call: there is no idle between calls, so nothing has refilled. The missing "error
        // " shows that UnityAds.show was not called either.
        start.showInterstitialAd();
        assertEquals("start ", unityEvents.toString());
    }

    @Test
    public void brandAnimatesOnlyTheFirstTimeItsPositionIsReached() {
        Activity_TV_Brand grid = open(Activity_TV_Brand.class);
        RecyclerView.ViewHolder holder = grid.brandAdapter.onCreateViewHolder(grid.brandRecyclerView, 0);
        grid.brandAdapter.onBindViewHolder(holder, 31);
        assertNotNull(holder.itemView.getAnimation());
        // Cleared first, so that a null after the next bind comes from that bind and not from the
        // bind before it.
        holder.itemView.clearAnimation();
        grid.brandAdapter.onBindViewHolder(holder, 30);
        assertNull(holder.itemView.getAnimation());
    }
}
