// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (no-op callbacks to override).
package com.google.android.gms.ads;

/**
 * Google's AdListener also has onAdLoaded, onAdFailedToLoad and onAdClicked.
 */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
