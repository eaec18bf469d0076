package awl.application.session;

import bond.precious.model.SimpleProfile;

/**
 * Notified when a profile signs in and when the session signs out.
 */
public interface OnSessionChangeListener {

    void onSignIn(SimpleProfile simpleProfile);

    void onSignOut();
}
