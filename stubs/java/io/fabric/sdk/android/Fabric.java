// Stand-in for Fabric's io.fabric.sdk.android.Fabric: with(Context, Kit...) registers the kits (one
// per class; the first registered stays) and getKit finds one. Nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Fabric {
    private static final Map<Class<?>, Kit> kits = new HashMap<>();

    /**
     * Unlike Fabric, this returns nothing and never initializes the kits.
     */
    public static synchronized void with(Context context, Kit... newKits) {
        for (Kit kit : newKits) {
            if (!kits.containsKey(kit.getClass())) kits.put(kit.getClass(), kit);
        }
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
