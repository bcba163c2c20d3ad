/*
 * Shows a connecting state with a ripple animation. After a fixed 5000 ms delay, it switches to a
 * connected state through ConnectedStateRunnable, which reads this activity's view fields
 * directly. The connect button, shown in that state, opens the remote control screen through
 * ConnectButtonClickListener. The Handler is a field so that onDestroy can drop the pending
 * switch. Back returns to the selection screen.
 */
package com.peltaLin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.skyfishjy.library.RippleBackground;

public class Activity_connect_remote extends AppCompatActivity {

    TextView titleView;
    InterstitialAd interstitialAd;
    LinearLayout connectButton;
    LinearLayout successLayout;
    ImageView centerImageView;
    /**
     * Created while the activity is constructed on the main thread, so the delayed runnable also
     * runs there and may touch views.
     */
    final Handler handler = new Handler();

    /**
     * Also called by ConnectButtonClickListener, so it is not private. It falls back to AdManager
     * when the Facebook ad has not loaded.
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
        this.interstitialAd.setAdListener(new ConnectInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Back always opens a new selection screen in place of the one beneath and closes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Select_connection.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending ConnectedStateRunnable, which would otherwise still run and update
        // this screen's views after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_connect_remote);
        if (AdConfig.adsEnabled) {
            loadInterstitialAd();
        }
        this.successLayout = findViewById(R.id.ly_success);
        this.connectButton = findViewById(R.id.btn_connect_remote);
        this.centerImageView = findViewById(R.id.centerImage);
        this.titleView = findViewById(R.id.title_top);
        this.titleView.setText("Connecting...");
        RippleBackground rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
        // The center image is shown while connecting; the runnable later hides it with GONE.
        this.centerImageView.setVisibility(View.VISIBLE);
        // The runnable touches the views found above, so they must be assigned before this is
        // posted. It fires after 5000 ms, unless the screen is destroyed first.
        this.handler.postDelayed(new ConnectedStateRunnable(this, rippleBackground), 5000);
        this.connectButton.setOnClickListener(new ConnectButtonClickListener(this));
    }
}
