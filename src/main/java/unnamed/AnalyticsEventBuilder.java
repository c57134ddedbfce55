package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A custom analytics event: its name and parameters, in the order added. EventTracker sends it.
 */
public class AnalyticsEventBuilder {
    private final String name;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public AnalyticsEventBuilder(String name) {
        this.name = name;
    }

    public AnalyticsEventBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public AnalyticsEventBuilder addParam(String key, int value) {
        params.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
