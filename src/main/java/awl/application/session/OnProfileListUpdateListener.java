package awl.application.session;

/**
 * Told when fetching the account's profiles succeeded or failed.
 */
public interface OnProfileListUpdateListener {

    void onProfileListUpdated();

    void onProfileListUpdateFailed(String message, int errorCode);
}
