/*
 * Gson target for the ad config JSON. Both switches are boxed, so an absent key stays distinct
 * from false, and the key names must match the JSON exactly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("native_ad_enabled")
    private Boolean nativeAdEnabled;

    @SerializedName("interstitial_ad_enabled")
    private Boolean interstitialAdEnabled;
}
