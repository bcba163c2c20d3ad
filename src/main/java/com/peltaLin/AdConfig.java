package com.peltaLin;

public class AdConfig
{
    // change this parameter to true if you want to show ads
    public static boolean adsEnabled = true;

    // interstitial ad
    public static String admobInterstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    // App Id of admob ad
    public static String admobAppId = "YOUR_ADMOB_APP_ID";

    // interstitial ad
    public static String facebookInterstitialPlacementId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

    // native
    public static String facebookNativeBannerPlacementId = "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID";

    // Unity Ad Id
    public static String unityGameId = "YOUR_UNITY_GAME_ID";

    /**
     * Shared state rather than configuration. The selection screen writes it and the remote screen
     * reads it. It defaults to "Wifi".
     */
    public static String connectionType = "Wifi";

}
