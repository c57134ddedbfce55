// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdListener: a(Ad) = onAdLoaded,
// b(Ad) = onAdClicked.
package com.facebook.ads;

public interface NativeAdListener {
    void a(a ad);

    void b(a ad);
}
