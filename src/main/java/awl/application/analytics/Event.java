package awl.application.analytics;

/**
 * An interface that defines Event Constants used to map {@link ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent} events
 */
public interface Event {

    /**
     * A screen has loaded
     */
    String SCREEN_LOAD = "screen load";

    /**
     * User authenticated successfully
     */
    String AUTH_SUCCESS = "authentication success";

    /**
     * User failed to authenticate
     */
    String AUTH_ERROR = "authentication error";

    /**
     * User added a show to their watchlist
     */
    String SHOW_ACTION_ADD_WATCHLIST = "add to favourites";

    /**
     * User removed a show from their watchlist
     */
    String SHOW_ACTION_REMOVE_WATCHLIST = "remove from favourites";

    /**
     * User searched for content
     */
    String SEARCH_RESULTS = "search results";

    /**
     * User started downloading an episode for offline view
     */
    String DOWNLOAD_ATTEMPTED = "download content start";

    /**
     * User downloaded episode for offline view
     */
    String DOWNLOAD_COMPLETE = "download content complete";

    /**
     * User selected the playback Language button and saved his/her selection
     */
    String PLAYBACK_LANGUAGE_CHANGED = "change playback language";

    /**
     * Event key for viewing the episode list
     */
    String EPISODE_LISTVIEW = "episode list view";

    /**
     * Event key for initial Sign in
     */
    String SIGNED_IN = "signed in";

    /**
     * Switches compare these strings exactly, so changing any value changes routing. The
     * snake_case names are separate from the spaced ones above; "added_to_watchlist" never equals
     * SHOW_ACTION_ADD_WATCHLIST.
     */
    String ADD_WATCHLIST = "added_to_watchlist";
    String REMOVE_WATCHLIST = "removed_from_watchlist";

    String PROFILE_SWITCHED = "profile_switched";
    String PROFILE_ADDED = "profile_added";
    String PROFILE_REMOVED = "profile_removed";
    String PROFILE_EDITED = "profile_edited";
    /**
     * Keeps the spaced style. FacebookAnalyticsComponent matches this exact string to skip the
     * event.
     */
    String PROFILE_LANGUAGE_CHANGED = "change profile language";

    /**
     * Distinct from SEARCH_RESULTS, the only event Facebook renames.
     */
    String SEARCHED = "searched";
}
