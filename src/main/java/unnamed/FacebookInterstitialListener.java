/*
 * Empty bodies mean a load, display or dismissal with no override has no effect; subclasses fill
 * in only what they handle.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Audience Network interstitial listener that ignores every callback; callers override the ones
 * they need.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
