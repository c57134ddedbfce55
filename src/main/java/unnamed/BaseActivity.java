package unnamed;

/**
 * Activity base between AppBaseActivity and NetworkAwareActivity: the default screen title and
 * the two config getters that native-lib (loaded by NetworkAwareActivity) provides.
 */
public class BaseActivity extends NetworkAwareActivity {

    public String defaultTitle;

    /** {"url": ..., "token": ...} of the content API. */
    public native String getApiConfig();

    /** The ad config JSON (parsed as AdCallback). */
    public native String getConfigJson();
}
