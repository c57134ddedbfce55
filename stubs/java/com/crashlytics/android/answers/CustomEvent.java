// Stand-in for com.crashlytics.android.answers.CustomEvent: an event's name and attributes, in the
// order added.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {
    private final String name;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public CustomEvent putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return this;
    }

    public String getCustomType() {
        return name;
    }

    public Map<String, Object> getCustomAttributes() {
        return attributes;
    }
}
