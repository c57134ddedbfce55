// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAdBase (ProGuard name r; the app's
// Kotlin calls it NativeAdBase through an import alias). No network: i() (loadAd) returns at once and,
// as FAN does, the ad is loaded (a test ad) and the listener told on the main thread afterwards, when
// it next runs its queue. j() = isAdLoaded, k() = hasCallToAction, m() = getAdvertiserName,
// n() = getAdBodyText, o() = getAdCallToAction, p() = getAdSocialContext, q() =
// getSponsoredTranslation, t() = unregisterView; a(NativeAdListener) = setAdListener, nested b =
// MediaCacheFlag. g() is FAN's internal view registration, used by NativeBannerAd (u) and NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.anp;

public abstract class r implements a {
    public enum b { ALL }

    private final String placementId;
    private final Registration registration = new Registration();
    private anp template;
    private NativeAdListener listener;
    private boolean loaded;

    public r(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String a() {
        return placementId;
    }

    void a(anp template) {
        this.template = template;
    }

    public void a(NativeAdListener listener) {
        this.listener = listener;
    }

    public void i() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onLoaded();
            }
        });
    }

    void onLoaded() {
        loaded = true;
        if (listener != null) listener.a(this);
    }

    public boolean j() {
        return loaded;
    }

    public boolean k() {
        return loaded;
    }

    public String m() {
        return loaded ? (template == anp.NATIVE_BANNER ? "Test Banner Ad" : "Test Ad") : null;
    }

    public String n() {
        return loaded ? "Audience Network test ad for placement " + placementId : null;
    }

    public String o() {
        return loaded ? "Learn More" : null;
    }

    public String p() {
        return loaded ? "Audience Network" : null;
    }

    public String q() {
        return "Sponsored";
    }

    public void t() {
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
                        if (listener != null) listener.b(r.this);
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
