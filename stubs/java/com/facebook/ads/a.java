// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (ProGuard name a): a() = getPlacementId().
package com.facebook.ads;

public interface a {
    String a();
}
