package unnamed;

/**
 * The app's analytics: each event goes to Answers as a custom event. Until Answers is registered
 * with Fabric (App.onCreate does that), events are dropped.
 */
public class EventTracker {
    public static final EventTracker instance = new EventTracker();

    public static final String START = "App Start";

    public void trackEvent(String name) {
        trackEvent(new AnalyticsEventBuilder(name));
    }

    public void trackEvent(AnalyticsEventBuilder event) {
        aeu answers = aeu.getInstance();
        if (answers != null) {
            answers.logCustom(event.getName(), event.getParams());
        }
    }
}
