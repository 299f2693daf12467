/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. It holds only the
 * members the app calls and makes no network request.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * An interstitial that always loads, later on the main looper; showing it only logs.
 */
public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "Stand-in interstitial shown on " + activity.getClass().getSimpleName());
    }
}
