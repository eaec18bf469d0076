/*
 * Handles the result of a profile-list request. On success it passes a copy of the profiles to the
 * session manager and then tells the optional listener. On error it only forwards the message and
 * code to the listener. The Resources argument is accepted by the constructor but not kept.
 */
package awl.application.session;

import android.content.res.Resources;

import awl.application.v4.session.SessionManager;

import bond.precious.callback.profile.ProfilesCallback;
import evdanix.awl.core.session.SimpleProfile;

import java.util.ArrayList;
import java.util.List;

public class FetchProfilesCallback implements ProfilesCallback {

    private SessionManager sessionManager;
    private OnProfileListUpdateListener onProfileListUpdateListener;

    public FetchProfilesCallback(SessionManager sessionManager, Resources resources, OnProfileListUpdateListener onProfileListUpdateListener) {
        this.sessionManager = sessionManager;
        this.onProfileListUpdateListener = onProfileListUpdateListener;
    }

    @Override
    public void onRequestSuccess(List<SimpleProfile> profiles) {
        // The list is copied into a new ArrayList, so the session manager does not hold the
        // caller's list instance.
        sessionManager.onProfilesUpdated(new ArrayList<>(profiles));
        if (onProfileListUpdateListener != null) {
            onProfileListUpdateListener.onProfileListUpdated();
        }
    }

    @Override
    public void onRequestError(int code, String message, Throwable throwable) {
        if (onProfileListUpdateListener != null) {
            // The listener takes its arguments as message first, then code, which is the reverse
            // of the callback's order.
            onProfileListUpdateListener.onProfileListUpdateFailed(message, code);
        }
    }
}
