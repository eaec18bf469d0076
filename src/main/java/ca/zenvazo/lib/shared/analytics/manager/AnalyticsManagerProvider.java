package ca.zenvazo.lib.shared.analytics.manager;

/**
 * Holds the one AnalyticsManager that the app, the player and its plugins share.
 */
public final class AnalyticsManagerProvider {
    private static AnalyticsManager instance;

    private AnalyticsManagerProvider() {
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new DefaultAnalyticsManager();
        }
        return instance;
    }
}
