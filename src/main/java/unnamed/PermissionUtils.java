/*
 * Checks and requests runtime permissions through the support library's compat calls.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private static boolean hasPermission(Context context, String permissionName) {
        // Any result other than PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when read access to external storage is granted; write permission is not
     * checked.
     */
    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(Object source, int requestCode, String... permissions) {

        // Only an Activity source gets a request. Any other source is ignored.
        if (source instanceof Activity) {
            // The result comes back to the activity's onRequestPermissionsResult with this
            // requestCode.
            ActivityCompat.requestPermissions((Activity) source, permissions, requestCode);
            return;
        }
    }
}
