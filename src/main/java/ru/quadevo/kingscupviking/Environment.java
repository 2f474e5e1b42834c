package ru.quadevo.kingscupviking;

/**
 * Holds the app-wide ad and billing identifiers and the in-memory ad-disabled flag, which starts
 * false in each process and is set by the purchase checks in ActivityHolder.
 */
public class Environment {
    public static final String appAdID = "YOUR_ADMOB_APP_ID";
    public static String appAdBannerID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String appAdInterstitialID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static boolean adDisabled = false;
    public static final String licenseKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    public static final String productID = "remove_restriction";

    public static boolean isAdDisabled() {
        return adDisabled;
    }

    public static void setAdDisabled(boolean adDisabled) {
        Environment.adDisabled = adDisabled;
    }
}
