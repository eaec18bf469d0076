package awl.application.constant;

/**
 * Request codes for outgoing Activities in the Application
 *
 */
public interface ActivityRequestCode {
    /**
     * Keep every code distinct: onActivityResult tells returning flows apart only by this number,
     * so a reused value sends two results down one branch.
     */
    int CREATE_SUB_PROFILE = 1;

    int PLAY_VIDEO_AFTER_LOGIN = 2;

    int PROMO_BUTTON_PLAY_VIDEO_AFTER_LOGIN = 3;

    /**
     * Result after logging in from the Authentication page.
     */
    int AUTHENTICATION_LOGIN = 4;

    int PROFILE_LOGIN = 5;

    int START_VIDEO_PLAYBACK = 6;

    int PLAY_EPISODE_AFTER_LOGIN = 7;


    int DOWNLOAD_AFTER_LOGIN = 8;

    int PLAY_LIVE_VIDEO_AFTER_LOGIN = 9;

    int LOAD_NEW_FILTER_RESULTS_AFTER_COMPLETION = 10;

    /**
     * Start video playback triggered from the content detail popup screen
     */
    int CONTENT_DETAIL_POPUP = 11;

    /**
     * Go to the filter screen from the collection screen.
     */
    int COLLECTION_FILTER = 12;

    int FREE_TRIAL_COMPLETED = 13;
}
