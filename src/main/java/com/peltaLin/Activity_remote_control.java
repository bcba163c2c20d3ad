/*
 * Shows a remote-control pad of five buttons, all using this activity as their click listener.
 * Each press vibrates for 100 ms and advances a counter. On the sixth press an error dialog
 * appears and the counter resets; the dialog text was chosen in onCreate from the shared
 * AdConfig.connectionType. Retry in the dialog goes back to the selection screen through
 * RetryDialogClickListener, and both that path and back ask for an interstitial.
 */
package com.peltaLin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

public class Activity_remote_control extends AppCompatActivity implements View.OnClickListener {

    InterstitialAd interstitialAd;
    /**
     * Presses since the last dialog; it counts up to 6 and is then reset to 0.
     */
    int clickCount;
    LinearLayout backButton;
    LinearLayout bottomButton;
    LinearLayout centerButton;
    LinearLayout channelButton;
    /**
     * Starts as a generic text from the constructor and is replaced in onCreate when the
     * connection type is one of the three known values.
     */
    String errorMessage;
    LinearLayout topButton;

    final void showInterstitialAd() {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        } else {
            AdManager.showInterstitialAd(this);
        }
    }

    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialPlacementId);
        this.interstitialAd.setAdListener(new RemoteInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Sets the defaults before onCreate runs; a connectionType other than Wifi, IR or Bluetooth
     * keeps the generic message.
     */
    public Activity_remote_control() {
        this.errorMessage = "No TV connection available nearby you. Please select other option..";
        this.clickCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_remote_control);
        if (AdConfig.adsEnabled) {
            loadInterstitialAd();
        }
        this.topButton = findViewById(R.id.btn_top);
        this.centerButton = findViewById(R.id.btn_center);
        this.backButton = findViewById(R.id.btn_back);
        this.channelButton = findViewById(R.id.btn_channel);
        this.bottomButton = findViewById(R.id.btn_bottom);
        this.topButton.setOnClickListener(this);
        this.centerButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.channelButton.setOnClickListener(this);
        this.bottomButton.setOnClickListener(this);
        // Calling equals on the static requires connectionType to be non-null. It starts as Wifi
        // in AdConfig and is otherwise assigned only by the selection screen's three listeners.
        if (AdConfig.connectionType.equals("Wifi")) {
            this.errorMessage = "Sorry, No Wifi TV available nearby you. Please select other option.";
        } else if (AdConfig.connectionType.equals("IR")) {
            this.errorMessage = "Sorry, Your device has no IR sensor. Please select other option.";
        } else if (AdConfig.connectionType.equals("Bluetooth")) {
            this.errorMessage = "Sorry, No Bluetooth TV available nearby you. Please select other option.";
        }
    }

    /**
     * Not cancelable, so Retry is the only way to close the dialog, and it starts the selection
     * screen.
     */
    public void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(this.errorMessage);
        builder.setCancelable(false);
        builder.setPositiveButton("Retry", new RetryDialogClickListener(this));
        builder.create().show();
    }

    /**
     * vibrate(long) requires the VIBRATE permission to be declared for the app.
     */
    public void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
    }

    /**
     * super finishes this screen first. A new selection screen is then started in place of the one
     * beneath and an interstitial is shown over it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Activity_Select_connection.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Presses 1 to 5 only vibrate. Press 6 shows the dialog and resets the count to 0, so
        // press 12 shows it again.
        vibrate();
        this.clickCount++;
        if (this.clickCount == 6) {
            showErrorDialog();
            this.clickCount = 0;
        }
    }
}
