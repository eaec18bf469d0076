/*
 * Routes analytics events by name to a single Listener. "screen load" goes to onNewScreenLoad with
 * the event's bundle. Every other known name goes to onUserAction with the same bundle and the
 * name itself as the action, and unknown names are ignored. setListener must run before
 * processEvent; AbstractAnalyticsComponent does this in its constructor and then calls
 * processEvent from its worker threads.
 */
package awl.application.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;

/**
 * Converts {@link AnalyticsEvent} objects into screen load and user action callbacks
 */
class AnalyticsEventConverter {

    /**
     * Callbacks run on whichever thread calls processEvent. They receive the event's own Bundle,
     * not a copy made here.
     */
    interface Listener {

        void onNewScreenLoad(final Bundle data);

        void onUserAction(final Bundle data, final String action);
    }

    /**
     * Null until setListener runs. processEvent dereferences it without a check, so calling
     * processEvent before setListener throws NullPointerException.
     */
    private Listener listener;

    void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * A switch on a String needs a non-null name, so an event whose getName() returns null throws
     * NullPointerException here. Example: the name "profile_switched" leads to
     * onUserAction(bundle, "profile_switched").
     */
    void processEvent(final AnalyticsEvent event) {

        String eventName = event.getName();
        final Bundle bundle = event.getBundle();

        switch (eventName) {
            case "screen load":
                listener.onNewScreenLoad(bundle);
                break;
            case "authentication success":
                listener.onUserAction(bundle, "authentication success");
                break;
            case "authentication error":
                listener.onUserAction(bundle, "authentication error");
                break;
            case "add to favourites":
                listener.onUserAction(bundle, "add to favourites");
                break;
            case "remove from favourites":
                listener.onUserAction(bundle, "remove from favourites");
                break;
            case "episode list view":
                listener.onUserAction(bundle, "episode list view");
                break;
            case "search results":
                listener.onUserAction(bundle, "search results");
                break;
            case "download content start":
                listener.onUserAction(bundle, "download content start");
                break;
            case "download content complete":
                listener.onUserAction(bundle, "download content complete");
                break;
            case "searched":
                listener.onUserAction(bundle, "searched");
                break;
            case "profile_added":
                listener.onUserAction(bundle, "profile_added");
                break;
            case "profile_removed":
                listener.onUserAction(bundle, "profile_removed");
                break;
            case "profile_switched":
                listener.onUserAction(bundle, "profile_switched");
                break;
            case "profile_edited":
                listener.onUserAction(bundle, "profile_edited");
                break;
            case "change playback language":
                listener.onUserAction(bundle, "change playback language");
                break;
            case "change profile language":
                listener.onUserAction(bundle, "change profile language");
                break;
            case "added_to_watchlist":
                listener.onUserAction(bundle, "added_to_watchlist");
                break;
            case "removed_from_watchlist":
                listener.onUserAction(bundle, "removed_from_watchlist");
                break;
            case "signed in":
                listener.onUserAction(bundle, "signed in");
                break;
            // Any name outside the cases ends here and reaches no listener, including one that
            // differs only in case, such as "Screen Load".
            default:
                // drop event
        }
    }
}
