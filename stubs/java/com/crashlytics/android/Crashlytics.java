// Stand-in for com.crashlytics.android.Crashlytics (a Fabric kit): logException keeps the exception
// in the registered kit; before the kit is registered it is dropped.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    public static void logException(Throwable throwable) {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        // Exceptions are only kept in memory here; Crashlytics reports them.
        if (kit != null) kit.exceptions.add(throwable);
    }
}
