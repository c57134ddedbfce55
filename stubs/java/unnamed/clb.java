// Stand-in for Fabric's io.fabric.sdk.android.Fabric: a(Context, Kit...) = Fabric.with registers the
// kits (one per class; the first registered stays) and getKit finds one. Nothing is sent anywhere.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class clb {
    private static final Map<Class<?>, clh> kits = new HashMap<>();

    public static synchronized void a(Context context, clh... newKits) {
        for (clh kit : newKits) {
            if (!kits.containsKey(kit.getClass())) kits.put(kit.getClass(), kit);
        }
    }

    public static synchronized <T extends clh> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
