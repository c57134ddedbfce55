// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener: the callbacks
// the app hears.
package com.facebook.ads;

/**
 * FAN's listener also has onError, onAdClicked and onLoggingImpression.
 */
public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
