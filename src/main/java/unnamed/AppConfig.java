/*
 * Wraps the "Prefs" preferences with typed accessors for the app run count and the rate-dialog
 * flag. Every instance reads and writes the same file, so separate instances share these values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    private final Context context;
    private final SharedPreferences prefs;

    public static final Companion Companion = new Companion();

    public AppConfig(Context context) {
        this.context =  context;
        this.prefs = ContextKt.getPrefs(this.context);
    }

    public final int getAppRunCount() {
        // Returns 0 before anything is stored.
        return prefs.getInt("app_run_count", 0);
    }

    public final void setAppRunCount(int appRunCount) {
        // apply() saves to disk in the background, but the new value is visible to the next getInt
        // right away.
        prefs.edit().putInt("app_run_count", appRunCount).apply();
    }

    public final boolean isRateDialogEnabled() {
        // Defaults to true, so the dialog stays enabled until false is stored.
        return prefs.getBoolean("rate_dialog_status", true);
    }

    public final void setRateDialogEnabled(boolean rateDialogStatus) {
        prefs.edit().putBoolean("rate_dialog_status", rateDialogStatus).apply();
    }




    public static final class Companion {
        private Companion() {
        }

        public final AppConfig create( Context context) {
            return new AppConfig(context);
        }
    }
}
