/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves. It holds only the
 * members the app calls and makes no network request.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
