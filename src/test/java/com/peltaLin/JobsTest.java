/*
 * Drives the app's screens under Robolectric, one test per user task: the launcher screen, the
 * brand grid, the connection choice, the connect screen and the remote, first with ads on and then
 * with ads off. Every screen reads and writes static state in AdConfig and AdManager, so setUp
 * resets it before each test. The next helper checks navigation: it takes the intent that the
 * current screen started and builds the new screen from it, so a test follows the same chain of
 * intents the app uses. Time is moved only by idle, which runs the paused main looper. The ad
 * stubs deliver their results only when that looper runs.
 */
package com.peltaLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.skyfishjy.library.RippleBackground;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

/** One test for each job in shared/jobs.md, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * AdConfig and AdManager keep their values in static fields that an earlier test may have
     * changed. Each test therefore starts with ads on, Wifi as the chosen connection and no shared
     * AdMob interstitial. A test that needs other values sets them after this method runs.
     */
    @Before
    public void setUp() {
        AdConfig.adsEnabled = true;
        AdConfig.connectionType = "Wifi";
        AdManager.interstitialAd = null;
    }

    /**
     * Runs every main-looper task that falls due within the given span of simulated time, and
     * moves the clock forward by that span. idle(0) runs only tasks that are already due, such as
     * the ad stubs' posted load callbacks or a dialog's posted dismissal.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Checks that the screen started the expected one, and starts that in turn. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The shadow gives out each started intent only once, so a second call on the same screen
        // checks the next start. If the screen started nothing, intent is null and the test fails
        // at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same intent lets the new screen read any extras the previous screen
        // put in it, as on a device.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** setup() also runs the main looper, so the ads' first answers are in. */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void startScreenOpensWithAdsAndItsActionBarHidden() throws Exception {
        // Launch.start picks the activity from the manifest's launcher entry, so this cast also
        // proves that Activity_Start is that entry.
        Activity_Start start = (Activity_Start) Launch.start();
        assertFalse(start.getSupportActionBar().isShowing());
        assertEquals("TV remote", ((TextView) start.findViewById(R.id.btn_tvremote)).getText().toString());
        // All three networks have answered by this point: the shared AdMob interstitial, this
        // screen's own Facebook interstitial and Unity. Each stub posts its fill to the main
        // looper, and setup already ran that looper once.
        assertTrue(AdManager.interstitialAd.isLoaded());
        assertTrue(start.interstitialAd.isAdLoaded());
        assertTrue(UnityAds.isReady());
    }

    @Test
    public void startButtonOpensTheBrandGridWithAnInterstitial() throws Exception {
        Activity_Start start = (Activity_Start) Launch.start();
        start.findViewById(R.id.btn_tvremote).performClick();
        next(start, Activity_TV_Brand.class);
        // The stub's show clears the loaded flag, so false here means the click showed the
        // Facebook interstitial before moving on.
        assertFalse(start.interstitialAd.isAdLoaded());
        // The start screen finishes itself when it opens the grid, so it does not stay on the back
        // stack.
        assertTrue(start.isFinishing());
    }

    @Test
    public void brandGridShowsThirtyTwoBrandsThatOpenTheConnectionChoice() throws InterruptedException {
        Activity_TV_Brand grid = open(Activity_TV_Brand.class);
        assertEquals(2, ((GridLayoutManager) grid.brandRecyclerView.getLayoutManager()).getSpanCount());
        assertEquals(32, grid.brandAdapter.getItemCount());
        // RecyclerView creates holders only for rows that are laid out. The test therefore scrolls
        // to the last brand and idles once for the layout pass before it asks for that holder.
        grid.brandRecyclerView.scrollToPosition(31);
        idle(0);
        View item = grid.brandRecyclerView.findViewHolderForAdapterPosition(31).itemView;
        // Each cell is half the screen wide, to fill two spans. For example, widthPixels 320 gives
        // 160; an odd width loses one pixel to integer division.
        assertEquals(grid.getResources().getDisplayMetrics().widthPixels / 2, item.getLayoutParams().width);
        ImageView image = item.findViewById(R.id.frame_image_loader);
        // Glide decodes on its own threads and hands the image to the main looper.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(25);
            idle(0);
        }
        assertNotNull(image.getDrawable());
        // The click listener sits on the image itself, so the tap goes to the image and not to the
        // cell.
        image.performClick();
        next(grid, Activity_Select_connection.class);
    }

    @Test
    public void eachConnectionIsStoredAndOpensTheConnectScreenWithAnInterstitial() {
        int[] buttons = {R.id.btn_wifi, R.id.btn_ir, R.id.btn_bluetooth};
        String[] types = {"Wifi", "IR", "Bluetooth"};
        // Opens a fresh screen for each button, because each click has already started the next
        // screen and used up this screen's interstitial.
        for (int i = 0; i < buttons.length; i++) {
            Activity_Select_connection select = open(Activity_Select_connection.class);
            // Cleared before the click, so the check proves that this button wrote the value and
            // that it is not Wifi left over from setUp.
            AdConfig.connectionType = "";
            select.findViewById(buttons[i]).performClick();
            assertEquals(types[i], AdConfig.connectionType);
            next(select, Activity_connect_remote.class);
            // False shows that the interstitial was shown on the way, as on the start screen.
            assertFalse(select.interstitialAd.isAdLoaded());
        }
    }

    @Test
    public void nativeBannerIsBuiltWhenLoadedAndGoneOnError() {
        Activity_Select_connection select = open(Activity_Select_connection.class);
        View container = select.findViewById(R.id.native_banner_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The banner view is inflated when the stub's load arrives during setup, and it becomes
        // the container's first child.
        assertSame(select.bannerAdView, select.nativeAdContainer.getChildAt(0));
        RelativeLayout adChoices = select.bannerAdView.findViewById(R.id.ad_choices_container);
        assertTrue(adChoices.getChildAt(0) instanceof AdChoicesView);
        assertNotNull(select.bannerAdView.findViewById(R.id.native_icon_view));
        TextView title = select.bannerAdView.findViewById(R.id.native_ad_title);
        TextView button = select.bannerAdView.findViewById(R.id.native_ad_call_to_action);
        assertEquals(select.nativeBannerAd.getAdvertiserName(), title.getText().toString());
        assertEquals(select.nativeBannerAd.getAdSocialContext(),
                ((TextView) select.bannerAdView.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals(select.nativeBannerAd.getSponsoredTranslation(),
                ((TextView) select.bannerAdView.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        assertEquals(select.nativeBannerAd.getAdCallToAction(), button.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The title and the button were passed to registerViewForInteraction, and in the stub that
        // gives each of them a click listener.
        assertTrue(title.hasOnClickListeners());
        assertTrue(button.hasOnClickListeners());

        // An error that arrives after a successful load hides the whole container, not only the
        // banner inside it.
        new NativeBannerAdListener(select).onError(select.nativeBannerAd, new AdError());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void connectScreenConnectsAfterFiveSeconds() {
        // No frames, so that the endless ripple does not carry the clock along.
        ShadowChoreographer.setPaused(true);
        Activity_connect_remote connect = open(Activity_connect_remote.class);
        TextView title = connect.findViewById(R.id.title_top);
        RippleBackground ripple = connect.findViewById(R.id.content);
        assertEquals("Connecting...", title.getText().toString());
        assertTrue(ripple.isRippleAnimationRunning());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.centerImage).getVisibility());
        // After 4999 ms the title is unchanged, and the next 1 ms reaches 5000. The switch
        // therefore happens at exactly five seconds of looper time.
        idle(4999);
        assertEquals("Connecting...", title.getText().toString());
        idle(1);
        assertEquals("Connected", title.getText().toString());
        assertFalse(ripple.isRippleAnimationRunning());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.ly_success).getVisibility());
        assertEquals(View.VISIBLE, connect.findViewById(R.id.btn_connect_remote).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.centerImage).getVisibility());

        connect.findViewById(R.id.btn_connect_remote).performClick();
        next(connect, Activity_remote_control.class);
        assertFalse(connect.interstitialAd.isAdLoaded());
        assertTrue(connect.isFinishing());

        // A second connect screen, opened on its own, shows that Back starts the connection choice
        // and finishes this screen, whatever activity came before it.
        Activity_connect_remote back = open(Activity_connect_remote.class);
        back.onBackPressed();
        next(back, Activity_Select_connection.class);
        assertTrue(back.isFinishing());
    }

    @Test
    public void remoteButtonsVibrateAndTheSixthPressAsksToRetry() {
        // Chooses the IR text for the retry dialog.
        AdConfig.connectionType = "IR";
        Activity_remote_control remote = open(Activity_remote_control.class);
        ShadowVibrator vibrator = shadowOf((Vibrator) remote.getSystemService(Context.VIBRATOR_SERVICE));
        int[] buttons = {R.id.btn_top, R.id.btn_center, R.id.btn_back, R.id.btn_channel, R.id.btn_bottom};
        for (int button : buttons) {
            remote.findViewById(button).performClick();
            assertTrue(vibrator.isVibrating());
            // Each press vibrates for 100 ms, and idling exactly that long stops it. Every press
            // is therefore checked from a still vibrator.
            assertEquals(100, vibrator.getMilliseconds());
            idle(100);
            assertFalse(vibrator.isVibrating());
        }
        // Five presses on five different buttons show no dialog, but a sixth press, on a button
        // already used, does. The count is therefore shared by all the buttons.
        assertNull(ShadowDialog.getLatestDialog());
        remote.findViewById(R.id.btn_top).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so Back or an outside tap cannot close it; only its button
        // moves on.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Sorry, Your device has no IR sensor. Please select other option.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog closes through a posted message, so the looper must run before isShowing
        // turns false.
        idle(0);
        assertFalse(dialog.isShowing());
        next(remote, Activity_Select_connection.class);
        assertFalse(remote.interstitialAd.isAdLoaded());

        // A second remote, opened on its own, checks that Back also shows the interstitial and
        // returns to the connection choice.
        Activity_remote_control back = open(Activity_remote_control.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        next(back, Activity_Select_connection.class);
        assertFalse(back.interstitialAd.isAdLoaded());
    }

    @Test
    public void adManagerLoadsAnInterstitialWhenCreated() {
        new AdManager(RuntimeEnvironment.getApplication());
        // The constructor only asks for a load, and the stub's fill arrives on the next pass of
        // the looper.
        assertFalse(AdManager.interstitialAd.isLoaded());
        idle(0);
        assertTrue(AdManager.interstitialAd.isLoaded());
    }

    @Test
    public void everyScreenWorksWithAdsOff() throws Exception {
        // With ads off, the same path must still run from start to end. The checks at the end show
        // that no screen created an ad object.
        AdConfig.adsEnabled = false;
        Activity_Start start = (Activity_Start) Launch.start();
        start.findViewById(R.id.btn_tvremote).performClick();
        Activity_TV_Brand grid = next(start, Activity_TV_Brand.class);
        // The first child is the first brand cell that setup laid out, and its image takes the
        // tap.
        grid.brandRecyclerView.getChildAt(0).findViewById(R.id.frame_image_loader).performClick();
        Activity_Select_connection select = next(grid, Activity_Select_connection.class);
        assertEquals(View.GONE, select.findViewById(R.id.native_banner_ad_container).getVisibility());
        select.findViewById(R.id.btn_bluetooth).performClick();
        Activity_connect_remote connect = next(select, Activity_connect_remote.class);
        // The five seconds the connect screen waits before it shows its button.
        idle(5000);
        connect.findViewById(R.id.btn_connect_remote).performClick();
        Activity_remote_control remote = next(connect, Activity_remote_control.class);
        // Six presses on one button bring up the dialog, with the Bluetooth text chosen earlier on
        // the connection screen.
        for (int press = 0; press < 6; press++) {
            remote.findViewById(R.id.btn_center).performClick();
        }
        assertEquals("Sorry, No Bluetooth TV available nearby you. Please select other option.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        assertNull(start.interstitialAd);
        assertNull(select.interstitialAd);
        assertNull(select.nativeBannerAd);
        assertNull(connect.interstitialAd);
        assertNull(remote.interstitialAd);
        assertNull(AdManager.interstitialAd);
    }
}
