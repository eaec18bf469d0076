/*
 * Callbacks for a profile being updated, with its active flag, or created.
 */
package awl.application.session;

import evdanix.awl.core.session.SimpleProfile;

public interface OnProfileChangeListener {

    void onProfileUpdated(SimpleProfile profile, boolean isActive);

    void onProfileCreated(SimpleProfile profile);
}
