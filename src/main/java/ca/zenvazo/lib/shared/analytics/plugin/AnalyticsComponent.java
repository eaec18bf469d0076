package ca.zenvazo.lib.shared.analytics.plugin;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;

import java.util.List;

/**
 * An analytics back end. The AnalyticsManager hands it only the events whose names it lists in
 * getSupportedEvents.
 */
public interface AnalyticsComponent {
    void onEventPosted(AnalyticsEvent event);

    List<String> getSupportedEvents();
}
