package unnamed;

public final class AdChanceKt {
    public static final boolean shouldShowNativeAd(AppBaseActivity receiver) {
        // Both return true only when the flag is on and nextInt(3) draws 1 of 0, 1, 2: about one
        // call in three.
        return receiver.adConfig.nativeAdEnabled.get(true) && receiver.getRandom().nextInt(3) == 1;
    }

    public static final boolean shouldShowInterstitialAd(AppBaseActivity receiver) {
        return receiver.adConfig.interstitialAdEnabled.get(true) && receiver.getRandom().nextInt(3) == 1;
    }
}
