// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd. No network: loadAd()
// loads at once; show() reports the ad displayed, then dismissed, and the ad is used up until the
// next load.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            // Dismissal follows display at once here; FAN reports it only when the user closes the
            // ad.
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
