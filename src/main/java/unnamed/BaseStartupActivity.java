package unnamed;

import android.app.Activity;

/**
 * Base of StartupActivity, its only subclass, which adds nothing: a plain activity.
 */
public class BaseStartupActivity extends Activity {
}
