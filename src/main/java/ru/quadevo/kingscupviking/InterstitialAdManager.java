package ru.quadevo.kingscupviking;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial ad, created on first use and shared across the app, and loads it as soon
 * as it is built.
 */
public class InterstitialAdManager {
    private static InterstitialAd interstitialAd;

    public static InterstitialAd getInstance(Context context) {
        if (interstitialAd == null)
            initializeInterstitialAd(context);

        return interstitialAd;
    }

    public static void initializeInterstitialAd(Context c) {
        // Nothing is created while ads are disabled, so getInstance can return null then; a call
        // made when an ad already exists does nothing.
        if (interstitialAd == null && !Environment.isAdDisabled()) {
            interstitialAd = new InterstitialAd(c);
            interstitialAd.setAdUnitId(Environment.appAdInterstitialID);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
