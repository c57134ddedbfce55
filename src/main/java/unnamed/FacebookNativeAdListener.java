/*
 * Every shown callback body is empty, so a subclass overrides only the events it acts on.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdListener;

/**
 * Audience Network native ad listener that ignores every callback; callers override the ones they
 * need.
 */
public class FacebookNativeAdListener implements NativeAdListener {
    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
