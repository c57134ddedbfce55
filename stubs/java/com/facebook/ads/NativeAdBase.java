// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase. No network: loadAd()
// returns at once and, as FAN does, the ad is loaded (a test ad) and the listener told on the main
// thread afterwards, when it next runs its queue. g() is FAN's internal view registration, used by
// NativeBannerAd and NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.anp;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    private final String placementId;
    private final Registration registration = new Registration();
    private anp template;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    void a(anp template) {
        this.template = template;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds on the next main-loop turn; FAN may report onError instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoaded();
            }
        });
    }

    void onLoaded() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdvertiserName() {
        // Fixed text here; FAN returns what the loaded ad carries.
        return loaded ? (template == anp.NATIVE_BANNER ? "Test Banner Ad" : "Test Ad") : null;
    }

    public String getAdBodyText() {
        return loaded ? "Audience Network test ad for placement " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn More" : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Audience Network" : null;
    }

    public String getSponsoredTranslation() {
        // Always English and returned even before loading; FAN localises it.
        return "Sponsored";
    }

    public void unregisterView() {
        registration.clear();
    }

    Registration g() {
        return registration;
    }

    /** The views registered for interaction: a click on any clickable view reports onAdClicked. */
    final class Registration {
        private final List<View> clickableViews = new ArrayList<>();

        void a(View view, MediaView mediaView) {
            a(view, mediaView, Collections.singletonList(view));
        }

        void a(View view, MediaView mediaView, List<View> views) {
            clear();
            for (View v : views) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        if (listener != null) listener.onAdClicked(NativeAdBase.this);
                    }
                });
                clickableViews.add(v);
            }
        }

        void clear() {
            for (View v : clickableViews) v.setOnClickListener(null);
            clickableViews.clear();
        }
    }
}
