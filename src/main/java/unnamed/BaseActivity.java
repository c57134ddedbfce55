/*
 * Gives activities an ad configuration and the shared ads helper. onCreate parses the native
 * config string with the app's Gson into an AdConfig, and getAdsHelper returns the single instance
 * held by the App.
 */
package unnamed;

import android.os.Bundle;

import com.solbelia.whatsapp.status.video.app.App;

/**
 * Activity base between AppBaseActivity and NetworkAwareActivity: the default screen title and
 * the two config getters that native-lib (loaded by NetworkAwareActivity) provides, the ad switches
 * read from the ad config, and the app's ads helper.
 */
public class BaseActivity extends NetworkAwareActivity {

    public String defaultTitle;

    /** Filled from getConfigJson() in onCreate. */
    public AdConfig adConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdConfig accepts a null parse result, in which case both switches fall back to each
        // caller's default.
        adConfig = new AdConfig(((App) getApplication()).getGson().fromJson(getConfigJson(), AdCallback.class));
    }

    public AdsHelper getAdsHelper() {
        return ((App) getApplication()).getAdsHelper();
    }

    /** {"url": ..., "token": ...} of the content API. */
    public native String getApiConfig();

    /** The ad config JSON (parsed as AdCallback). */
    public native String getConfigJson();
}
