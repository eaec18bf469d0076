/*
 * Callbacks for signing in with a profile and for signing out.
 */
package awl.application.session;

import evdanix.awl.core.session.SimpleProfile;

public interface OnSessionChangeListener {

    void onSignIn(SimpleProfile simpleProfile);

    void onSignOut();
}
