package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ContextKt {
    public static final SharedPreferences getPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("Prefs", 0);
    }

    public static final AppConfig getBaseConfig(Context context) {
        // Returns a new AppConfig on each call. All copies read the same "Prefs" file.
        return AppConfig.Companion.create(context);
    }
}
