// Stand-in for Facebook Audience Network's com.facebook.ads.AdChoicesView: the "AdChoices" label a
// native ad row shows.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}
