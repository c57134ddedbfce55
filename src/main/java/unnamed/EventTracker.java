/*
 * Sends analytics events through one shared instance. The String overload wraps the name in a
 * CustomEvent and hands it to the CustomEvent overload, which does the logging.
 */
package unnamed;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * The app's analytics: each event goes to Answers as a custom event. Until Answers is registered
 * with Fabric (App.onCreate does that), events are dropped.
 */
public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public static final String START = "App Start";

    public void trackEvent(String name) {
        trackEvent(new CustomEvent(name));
    }

    public void trackEvent(CustomEvent event) {
        Answers answers = Answers.getInstance();
        // A null instance drops the event; nothing is kept to send later.
        if (answers != null) {
            answers.logCustom(event);
        }
    }
}
