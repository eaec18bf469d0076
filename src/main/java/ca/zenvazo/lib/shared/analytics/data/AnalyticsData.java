package ca.zenvazo.lib.shared.analytics.data;

/**
 * The data an analytics plugin is set up from: its key.
 */
public class AnalyticsData {
    private final String key;

    public AnalyticsData(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
