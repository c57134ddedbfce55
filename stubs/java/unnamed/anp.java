// Stand-in for Facebook Audience Network's internal ad template enum (com.facebook.ads.internal.protocol.e),
// which NativeBannerAd (com.facebook.ads.u) passes to NativeAdBase.
package unnamed;

public enum anp {
    NATIVE_BANNER
}
