/*
 * Wraps each nullable switch in a Setting so each caller states its own fallback; a null config
 * leaves both switches unset.
 */
package unnamed;

/**
 * The ad switches of the ad config (AdCallback). Each get(default) returns the default when the
 * config does not set the switch.
 */
public class AdConfig {
    public final Setting nativeAdEnabled;
    public final Setting interstitialAdEnabled;

    public AdConfig(AdCallback config) {
        nativeAdEnabled = new Setting(config == null ? null : config.getNativeAdEnabled());
        interstitialAdEnabled = new Setting(config == null ? null : config.getInterstitialAdEnabled());
    }

    public static class Setting {
        private final Boolean value;

        Setting(Boolean value) {
            this.value = value;
        }

        public boolean get(boolean defaultValue) {
            // Example: with native_ad_enabled false, get(true) gives false; with the key missing,
            // it gives true.
            return value == null ? defaultValue : value;
        }
    }
}
