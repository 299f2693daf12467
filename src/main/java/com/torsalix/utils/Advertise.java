/*
 * Loads and shows a full-screen interstitial ad. display starts an asynchronous load whose
 * callback stores the loaded ad in mInterstitialAd or clears it on failure. disp_ad shows the
 * stored ad only if that field is non-null, so display must run and its load finish first.
 */
package com.torsalix.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Advertise {

    public InterstitialAd mInterstitialAd;

    // disp_ad method calling to fullscreen ad
    public void disp_ad(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            // No load is started here when the ad is missing; only display loads one.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    public void display(Context context){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
}
