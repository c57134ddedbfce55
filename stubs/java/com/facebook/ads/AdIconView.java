// Stand-in for Facebook Audience Network's com.facebook.ads.AdIconView (the ad's icon view; the app
// hands it on as a MediaView).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdIconView extends MediaView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
