// Stand-in for Facebook Audience Network's com.facebook.ads.NativeAd (NativeAdBase loads it).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        if (mediaView != null) mediaView.a(this, false);
        if (adIconView != null) adIconView.a(this, true);
        g().a(view, mediaView, clickableViews);
    }
}
