// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView: a(ad, isIcon) is the internal
// call that gives it the ad whose media (or icon) it shows. Test ads have no images, so it only
// describes them: the advertiser for an icon, the body text for the media.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(NativeAdBase ad, boolean icon) {
        // Only sets a content description; FAN's MediaView shows the ad's image or video.
        setContentDescription(icon ? ad.getAdvertiserName() : ad.getAdBodyText());
    }
}
