/*
 * Opens the private "Prefs" file and builds a new AppConfig over it on every getBaseConfig call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextKt {
    public static final SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public static final AppConfig getBaseConfig(Context context) {
        return AppConfig.Companion.create(context);
    }
}
