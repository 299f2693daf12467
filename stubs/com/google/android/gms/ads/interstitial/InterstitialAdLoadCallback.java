/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. It holds only the
 * members the app calls and makes no network request.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
