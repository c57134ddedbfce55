package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionUtils {

    private static boolean hasPermission(Context context, String permissionName) {
        return PermissionChecker.checkPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted.
     */
    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestPermissions(Object source, int requestCode, String... permissions) {

        // Only an Activity source gets a request, and it must also implement PermissionRequester
        // or the cast throws. Any other source is ignored.
        if (source instanceof Activity) {
            PermissionHelper.requestPermissions((PermissionRequester) source, permissions, requestCode);
            return;
        }
    }
}
