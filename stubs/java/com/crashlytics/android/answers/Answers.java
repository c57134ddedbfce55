// Stand-in for com.crashlytics.android.answers.Answers (a Fabric kit): logCustom keeps each custom
// event (readable by tests). getInstance() is the kit Fabric holds, null before it is registered.
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
    private final List<CustomEvent> events = Collections.synchronizedList(new ArrayList<CustomEvent>());

    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    /**
     * Events stay in this list; Answers sends them off.
     */
    public void logCustom(CustomEvent event) {
        events.add(event);
    }

    public List<CustomEvent> getEvents() {
        return events;
    }
}
