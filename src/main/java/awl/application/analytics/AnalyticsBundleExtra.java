/*
 * Shared Bundle keys for analytics events. Each value is a dotted group.field name, except the two
 * profile flags, which are plain camel-case keys. AnalyticsHelper's Builder and its login bundle
 * write under these keys. DefaultAnalyticsData uses SCREEN_CONTENT_TYPE as is and builds its own
 * user and app keys with a caller-supplied separator.
 */
package awl.application.analytics;

public interface AnalyticsBundleExtra {

    String ISPASSCODEENABLED = "isPasscodeEnabled";
    String ISDEFAULTPROFILE = "isDefaultProfile";

    String CONTENT_ID = "content.id";
    String CONTENT_TYPE = "content.type";

    String MEDIA_ID = "media.id";

    String SCREEN_NAME = "screen.name";
    String SCREEN_TYPE = "screen.type";
    String SCREEN_CONTENT_TYPE = "screen.contentType";

    String AUTH_ERROR_TYPE = "error.type";

    /**
     * The event.* keys work as flags: AnalyticsHelper stores the string "1" under AUTH_ERROR,
     * AUTH_SUCCESS, DOWNLOAD_ATTEMPT and DOWNLOAD_COMPLETE when that event happens.
     */
    String AUTH_START = "event.authStart";
    String AUTH_SUCCESS = "event.authSuccess";
    String AUTH_ERROR = "event.authError";
    String FAVOURITE_ADD = "event.favouritesAdd";
    String FAVOURITE_REMOVE = "event.favouritesRemove";

    String SEARCH = "event.search";
    String SHOW_VIEW = "event.showView";
    String EPISODE_LISTVIEW = "event.episodeListView";
    String DOWNLOAD_ATTEMPT = "event.downloadContentStart";
    String DOWNLOAD_COMPLETE = "event.downloadContentSuccess";

    String SHOW_SEASONS = "show.season";
    String SHOW_EPISODE = "show.episode";
    String SHOW_NAME = "show.name";

    String USER_AUTH_METHOD = "user.authMethod";
    String USER_AUTH_BDU = "user.authBDU";
    String USER_AUTH_LOCATION = "user.authLocation";
    String USER_PROFILE_LANGUAGE = "user.profileLanguage";
    String USER_PLAYBACK_LANGUAGE = "user.playbackLanguage";
    String USER_ID = "user.id";

    String SEARCH_TERM = "search.term";

    String PROFILE_ID = "profile.id";
    String PROFILE_TYPE = "profile.type";
}
