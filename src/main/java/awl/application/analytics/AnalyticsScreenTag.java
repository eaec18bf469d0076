/*
 * Constant screen-name fragments for analytics. All are lowercase and use spaces rather than
 * colons, so getScreenTag joins them unchanged; for example, HOME then SETTINGS gives the brand
 * tag followed by ":home:settings".
 */
package awl.application.analytics;

/**
 * Component name analytics tag constants
 *
 */
public interface AnalyticsScreenTag {

    String SPLASH = "splash";
    String LOGIN = "login";
    String LOGIN_OVERLAY = "overlay";
    String LOGIN_CHOOSE = "choose method";
    /**
     * These two values are the same strings that AnalyticsHelper.getLoginBundleExtra writes as
     * user.authMethod.
     */
    String LOGIN_DTC = "site membership";
    String LOGIN_BDU = "choose provider";
    String PASSWORD = "password";
    String PASSWORD_HELPER = "password helper";
    String RESEND_EMAIL = "resend email";
    String HOME = "home";
    String LANDING = "landing";
    String SETTINGS = "settings";
    String LIVE = "live";
    String MOVIES = "movies";
    String SHOW = "show";
    String COLLECTION = "collection";
    String MY_DOWNLOADS = "my downloads";
    String CONTINUE_WATCHING = "continue watching";
    String WATCH_LIST = "watch list";
    String WATCH_HISTORY = "watch history";
    String MY_CRAVINGS = "my library";
    String SEARCH = "search";
    String SEARCH_RESULTS = "search results";
    String PROFILE = "profile";
    String CHOOSE_PROFILE = "choose";
    String SWITCH_PROFILE = "switch";
    String EDIT_PROFILE = "edit";
    String ADD_PROFILE = "add";
    String ENTER_PASSCODE = "enter passcode";
    String EDIT_PASSCODE = "edit passcode";
    String EDIT_LANGUAGE = "edit language";
    String CHANGE_NICKNAME = "change nickname";
    String OTHER = "other";
}
