/*
 * isMainThread compares the current thread's Looper with the main one, so a thread without a
 * Looper counts as not main.
 */
package unnamed;

import android.os.Build;
import android.os.Looper;

public final class DeviceKt {
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final boolean isJellyBeanMr1OrNewer() {
        // The level checked before calling isDestroyed().
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
