// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (what NativeAdsManager's listener
// hears on a failed load; the stand-in's loads do not fail).
package com.facebook.ads;

/**
 * Carries no error code or message, unlike FAN's AdError.
 */
public class AdError {
}
