// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: a(listener) =
// setAdListener, d() = show. No network: loadAd() loads at once; show() reports the ad displayed,
// then dismissed, and the ad is used up until the next load.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements a {
    private final String placementId;
    private n listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String a() {
        return placementId;
    }

    public void a(n listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.a(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean d() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) {
            listener.d(this);
            listener.e(this);
        }
        return true;
    }
}
