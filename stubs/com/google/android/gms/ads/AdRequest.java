/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. It holds only the
 * members the app calls and makes no network request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
