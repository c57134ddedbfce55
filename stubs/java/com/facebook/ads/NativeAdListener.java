// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdListener: the callbacks the app
// hears.
package com.facebook.ads;

/**
 * FAN's listener also has onError, onLoggingImpression and onMediaDownloaded.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
