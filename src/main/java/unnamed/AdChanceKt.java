/*
 * Gates native and interstitial ads: the ad type must be enabled in the activity's ad config, and
 * nextInt(3) must return 1, about one call in three.
 */
package unnamed;

public final class AdChanceKt {
    public static final boolean shouldShowNativeAd(AppBaseActivity activity) {
        return activity.adConfig.nativeAdEnabled.get(true) && activity.getRandom().nextInt(3) == 1;
    }

    public static final boolean shouldShowInterstitialAd(AppBaseActivity activity) {
        return activity.adConfig.interstitialAdEnabled.get(true) && activity.getRandom().nextInt(3) == 1;
    }
}
