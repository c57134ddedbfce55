// Stand-in for com.crashlytics.android.answers.Answers (a Fabric kit): logCustom keeps each custom
// event (readable by tests). getInstance() is the kit Fabric (clb) holds, null before it is registered.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class aeu extends clh {
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        }
    }

    private final List<Event> events = Collections.synchronizedList(new ArrayList<Event>());

    public static aeu getInstance() {
        return clb.getKit(aeu.class);
    }

    public void logCustom(String name, Map<String, Object> attributes) {
        events.add(new Event(name, attributes));
    }

    public List<Event> getEvents() {
        return events;
    }
}
