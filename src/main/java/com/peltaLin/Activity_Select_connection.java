/*
 * Presents three connection choices and, when ads are on, loads a Facebook interstitial and a
 * native banner for this screen. Each option's listener calls onConnectionSelected with its type
 * string. That method stores the string in the shared static AdConfig.connectionType, opens the
 * connect screen and then tries to show an interstitial. The native banner goes through
 * NativeBannerAdListener, which shows the container on load and calls showNativeBannerAd to
 * inflate and bind the ad views. Both ads created here are destroyed in onDestroy.
 */
package com.peltaLin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Activity_Select_connection extends AppCompatActivity {

        InterstitialAd interstitialAd;
        LinearLayout wifiButton;
        LinearLayout irButton;
        LinearLayout bluetoothButton;
        LinearLayout nativeAdContainer;
        NativeBannerAd nativeBannerAd;
        LinearLayout bannerAdView;


        /**
         * Prefers this screen's own Facebook interstitial once it has loaded, and otherwise hands
         * off to AdManager, which tries AdMob and then Unity Ads. When ads are off this field
         * stays null, so the fallback is always taken.
         */
        private void showInterstitialAd() {
            if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                this.interstitialAd.show();
            } else {
                AdManager.showInterstitialAd(this);
            }
        }

        /**
         * Builds a fresh ad for the configured placement. The listener attached here has empty
         * callbacks, so readiness is only checked later through isAdLoaded.
         */
        private void loadInterstitialAd() {
            this.interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialPlacementId);
            this.interstitialAd.setAdListener(new SelectInterstitialAdListener(this));
            this.interstitialAd.loadAd();
        }

        /**
         * Must run after setContentView because it looks up the container. The container field is
         * set before the load finishes and is later read by NativeBannerAdListener and
         * showNativeBannerAd.
         */
        public void loadNativeBannerAd() {
            this.nativeAdContainer = findViewById(R.id.native_banner_ad_container);
            this.nativeBannerAd = new NativeBannerAd(this, AdConfig.facebookNativeBannerPlacementId);
            this.nativeBannerAd.setAdListener(new NativeBannerAdListener(this));
            this.nativeBannerAd.loadAd();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSupportActionBar().hide();
            setContentView(R.layout.activity_select_connection);
            this.wifiButton = findViewById(R.id.btn_wifi);
            this.irButton = findViewById(R.id.btn_ir);
            this.bluetoothButton = findViewById(R.id.btn_bluetooth);
            // With ads off, neither ad is created, so onDestroy's null checks skip both and
            // nativeAdContainer stays null.
            if (AdConfig.adsEnabled) {
                loadInterstitialAd();
                loadNativeBannerAd();
            }
            this.wifiButton.setOnClickListener(new WifiClickListener(this));

            this.irButton.setOnClickListener(new IrClickListener(this));
            this.bluetoothButton.setOnClickListener(new BluetoothClickListener(this));
        }

        @Override
        protected void onDestroy() {
            if (this.interstitialAd != null) {
                this.interstitialAd.destroy();
            }
            if (this.nativeBannerAd != null) {
                this.nativeBannerAd.destroy();
            }
            super.onDestroy();
        }

        /**
         * connectionType is a static read by Activity_remote_control to pick its error text; the
         * three listeners pass Wifi, IR or Bluetooth. The interstitial is requested after the
         * connect screen has been started.
         */
        public void onConnectionSelected(String connectionType) {
            AdConfig.connectionType = connectionType;
            startActivity(new Intent(this, Activity_connect_remote.class));
            showInterstitialAd();
        }

        /**
         * Called by NativeBannerAdListener once the held ad has loaded. It unregisters any earlier
         * views, inflates the banner layout unattached (false) and then adds it to the container,
         * so each call adds one more child.
         */
        void showNativeBannerAd(NativeBannerAd nativeAd) {
            nativeAd.unregisterView();
            this.bannerAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ads_nativebanner, this.nativeAdContainer, false);
            this.nativeAdContainer.addView(this.bannerAdView);
            RelativeLayout adChoicesFrame = this.bannerAdView.findViewById(R.id.ad_choices_container);
            // Index 0 places the AdChoices view first inside its frame.
            adChoicesFrame.addView(new AdChoicesView(this, nativeAd, true), 0);
            TextView nativeAdTitle = this.bannerAdView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = this.bannerAdView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = this.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIcon = this.bannerAdView.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = this.bannerAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // Without a call to action the button is hidden but still keeps its space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and the call-to-action button are registered as clickable; the icon
            // view is passed separately as the ad icon.
            nativeAd.registerViewForInteraction(this.bannerAdView, nativeAdIcon, clickableViews);
        }
}
