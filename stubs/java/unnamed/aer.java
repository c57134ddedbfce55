// Stand-in for com.crashlytics.android.Crashlytics (a Fabric kit): logException keeps the exception
// in the registered kit; before the kit is registered it is dropped.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class aer extends clh {
    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<Throwable>());

    public static void logException(Throwable throwable) {
        aer kit = clb.getKit(aer.class);
        if (kit != null) kit.exceptions.add(throwable);
    }
}
