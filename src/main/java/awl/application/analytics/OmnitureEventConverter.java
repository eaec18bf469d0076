/*
 * Routes an AnalyticsEvent by its name to a single Listener. Eight action names go to
 * onUserAction, with the event name passed as the key. "screen load" goes to onNewScreenLoad. Any
 * other name, such as the profile events, "signed in" or a playback language change, is dropped
 * without a call.
 */
package awl.application.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;

/**
 * Handles conversion between bond specific {@link ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent}
 * Event names and Omniture Android lib to distinguishing between Action vs State events
 */
class OmnitureEventConverter {

    /**
     * These callbacks have the same signatures as OmnitureAnalyticsComponent's onUserAction and
     * onNewScreenLoad.
     */
    interface Listener {
        void onUserAction(final Bundle bundle, final String key);
        void onNewScreenLoad(final Bundle bundle);
    }

    private Listener listener;
    /**
     * Only one listener is held at a time, and each call replaces the previous one. It must be set
     * before processEvent handles a matching name, or a NullPointerException follows.
     */
    void setListener(final Listener listener) {
        this.listener = listener;
    }

    void processEvent(final AnalyticsEvent ev) {
        final String eventName = ev.getName();
        final Bundle eventBundle = ev.getBundle();

        // A null event name throws NullPointerException because this is a String switch. Names
        // that match no case return without touching the listener.
        switch (eventName) {
            // action events
            case Event.AUTH_SUCCESS:
                listener.onUserAction(eventBundle, Event.AUTH_SUCCESS);
                break;
            case Event.AUTH_ERROR:
                listener.onUserAction(eventBundle, Event.AUTH_ERROR);
                break;
            case Event.SHOW_ACTION_ADD_WATCHLIST:
                listener.onUserAction(eventBundle, Event.SHOW_ACTION_ADD_WATCHLIST);
                break;
            case Event.SHOW_ACTION_REMOVE_WATCHLIST:
                listener.onUserAction(eventBundle, Event.SHOW_ACTION_REMOVE_WATCHLIST);
                break;
            case Event.SEARCH_RESULTS:
                listener.onUserAction(eventBundle, Event.SEARCH_RESULTS);
                break;
            case Event.DOWNLOAD_ATTEMPTED:
                listener.onUserAction(eventBundle, Event.DOWNLOAD_ATTEMPTED);
                break;
            case Event.DOWNLOAD_COMPLETE:
                listener.onUserAction(eventBundle, Event.DOWNLOAD_COMPLETE);
                break;
            case Event.EPISODE_LISTVIEW:
                listener.onUserAction(eventBundle, Event.EPISODE_LISTVIEW);
                break;

            // generic screen load
            case Event.SCREEN_LOAD:
                // Only the bundle is passed here, so the listener has to find the screen name
                // inside it.
                listener.onNewScreenLoad(eventBundle);
                break;
        }
    }

}
