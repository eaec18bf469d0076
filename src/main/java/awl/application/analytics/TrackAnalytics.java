/*
 * Screen analytics data that also says whether automatic tracking is needed.
 */
package awl.application.analytics;

public interface TrackAnalytics extends AnalyticsScreenData {
    boolean isAutoAnalyticsRequired();
}
