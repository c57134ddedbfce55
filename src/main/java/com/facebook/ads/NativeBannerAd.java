/*
 * Builds a native ad for a placement and, on registration, hands the caller's view, media view and
 * clickable views on to g().
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import unnamed.anp;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
        a(anp.NATIVE_BANNER);
    }

    /**
     * A null mediaView is skipped. A null clickableViews list selects the two-argument overload,
     * so null is never passed on.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, List<View> clickableViews) {
        // The media view receives this ad before g() is given the views.
        if (mediaView != null) {
            mediaView.a(this, true);
        }
        if (clickableViews != null) {
            g().a(view, mediaView, clickableViews);
        } else {
            g().a(view, mediaView);
        }
    }
}
