// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener (ProGuard name n):
// a(Ad) = onAdLoaded, d(Ad) = onInterstitialDisplayed, e(Ad) = onInterstitialDismissed.
package com.facebook.ads;

public interface n {
    void a(a ad);

    void d(a ad);

    void e(a ad);
}
