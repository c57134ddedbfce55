package unnamed;

/**
 * The ad config JSON (BaseActivity.getConfigJson): whether native and interstitial ads are on. A key
 * that is missing stays null.
 */
public class AdCallback {
    public Boolean getNativeAdEnabled() {
        return nativeAdEnabled;
    }

    public Boolean getInterstitialAdEnabled() {
        return interstitialAdEnabled;
    }

    @JsonField(name="native_ad_enabled")
    private Boolean nativeAdEnabled;

    @JsonField(name="interstitial_ad_enabled")
    private Boolean interstitialAdEnabled;
}
