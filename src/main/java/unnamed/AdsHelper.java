/*
 * Keeps one interstitial from each of two ad networks and starts loading both as soon as it is
 * built. Callers check isReady before showing one; passing true also starts a load when none is
 * ready. The AdMob one reloads itself after every close, while the Audience Network one reloads
 * only on request.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's two interstitials, created once for the app (App.getAdsHelper) and each loaded at
 * once: an AdMob one and an Audience Network one.
 */
public class AdsHelper {
    public final AdmobInterstitial admobInterstitial;
    public final FacebookInterstitial facebookInterstitial;

    public AdsHelper(Context context) {
        admobInterstitial = new AdmobInterstitial(context);
        facebookInterstitial = new FacebookInterstitial(context);
    }

    /**
     * The AdMob interstitial. It loads again each time an ad closes, then tells the listener set
     * last.
     */
    public static class AdmobInterstitial {
        public final InterstitialAd interstitial;
        /**
         * Holds one listener at a time: setAdListener replaces the previous one, and null stops
         * the forwarding.
         */
        private AdListener listener;

        AdmobInterstitial(Context context) {
            interstitial = new InterstitialAd(context);
            // This internal listener stays registered and forwards to listener, so swapping the
            // caller's listener never loses the reload on close.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    if (listener != null) listener.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    // The reload starts before the caller hears of the close, so the next ad is
                    // already loading.
                    load();
                    if (listener != null) listener.onAdClosed();
                }
            });
            // The first load starts at construction.
            load();
        }

        public void load() {
            interstitial.loadAd(new AdRequest.Builder().build());
        }

        /** Whether an ad is loaded now; if not, and loadIfNotReady, one starts loading. */
        public boolean isReady(boolean loadIfNotReady) {
            boolean ready = interstitial.isLoaded();
            // Example: when no ad is loaded and true is passed, a request starts but false is
            // still returned, so the caller must ask again later.
            if (!ready && loadIfNotReady) load();
            return ready;
        }

        public void setAdListener(AdListener listener) {
            this.listener = listener;
        }
    }

    /** The Audience Network interstitial; it loads again only when asked (load). */
    public static class FacebookInterstitial {
        public final com.facebook.ads.InterstitialAd interstitial;

        FacebookInterstitial(Context context) {
            interstitial = new com.facebook.ads.InterstitialAd(context, "YOUR_PLACEMENT_ID");
            interstitial.loadAd();
        }

        /** Whether an ad is loaded now; if not, and loadIfNotReady, one starts loading. */
        public boolean isReady(boolean loadIfNotReady) {
            boolean ready = interstitial.isAdLoaded();
            // Passing null keeps whatever listener was set before.
            if (!ready && loadIfNotReady) load(null);
            return ready;
        }

        /** Loads a new ad; a non-null listener replaces the current one first. */
        public void load(InterstitialAdListener listener) {
            if (listener != null) interstitial.setAdListener(listener);
            interstitial.loadAd();
        }
    }
}
