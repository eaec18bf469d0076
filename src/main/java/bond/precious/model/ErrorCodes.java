package bond.precious.model;

/**
 * Container for error codes
 */
public class ErrorCodes {
    public static int GENERIC = 1050;
    public static int UNAUTH = 1058;
    public static int EMPTY = 1053;
    public static int BAD_CREDENTIALS = 1059;

    /**
     * Generic error code when user is logged in, but something screws it up.
     */
    public static int GRAPHQL_ERROR = 1071;

    /**
     * When userDetails is called but fails
     */
    public static int FETCH_PROFILE_FAIL = 1060;

    public static int RESTORE_PURCHASE_FAIL = 1061;

    public static int RESTORE_PURCHASE_NOT_AVAILABLE = 1062;

    public static int SUBSCRIPTION_STATE_NOT_FOUND = 1063;

    /**
     * Api responds with Unable to resolve path...
     */
    public static int UNABLE_TO_RESOLVE_PATH = 1070;

    /**
     * Api is broken. Can't get the Remote Config data.
     */
    public static int REMOTE_CONFIG_ERROR = 1072;

    public static int LOAD_SUBID2_FAIL = 1073;


    /**
     * Network failures sit in the 1500 block, apart from the 1050 to 1072 API and profile codes.
     */
    public static int NETWORK_FAIL = 1500;
    public static int INTERNET_ERROR = 1501;
    /**
     * Shares 1501 with INTERNET_ERROR, so a receiver comparing values cannot tell these two apart.
     */
    public static int LOAD_MORE_FAIL = 1501;

    public static int FAIL_VERIFY_EMAIL = 3001;

    public static int FAIL_EMAIL_RECOVER = 3000;

    public static int LOAD_SEASON_FAIL = 1555;

    public static int CRED_NOTMATCH = 2069;

    public static int MAX_DEVICE_REACH = 2070;

    public static int MAX_PROFILE_REACH = 2071;

    /**
     * Remote config codes use the 5000 block: parse failure is 5100, failed-with-code 5003, empty
     * 5004.
     */
    public static int CONFIG_REMOTE_PARSE_FAIL = 5100;
    public static int CONFIG_REMOTE_EMPTY = 5004;
    public static int CONFIG_REMOTE_FAIL_WITH_CODE = 5003;

    public static int LIVE_NO_SCHEDULES = 8075;

    /**
     * Generic code when error prevents Handoff.
     */
    public static int BDU_CONTENT_FAIL = 3750;

    /**
     * Code which indicates iap popup should display for version less than required
     */
    public static int IAP_MIN_VERSION_NOT_MET = 7020;
}
