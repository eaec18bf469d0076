package awl.application.analytics;

/**
 * Interface providing analytics data for screen components
 *
 */
public interface AnalyticsScreenData {

    /**
     * Name of the screen for analytics; it pairs with the type below.
     */
    String getAnalyticsScreenName();

    String getAnalyticsScreenType();
}
