// Stand-in for Facebook Audience Network's internal ad template enum (com.facebook.ads.internal.protocol.e),
// which com.facebook.ads.NativeBannerAd passes to NativeAdBase.
package unnamed;

public enum anp {
    NATIVE_BANNER
}
