package awl.application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import awl.application.session.OnSessionChangeListener;
import awl.application.v4.session.AuthManager;
import evdanix.awl.core.session.SimpleProfile;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Hands the auth manager's sign-in and sign-out events to a screen. While the screen's fragment
 * manager has saved its state, or while the screen is a fragment that is not added (one kept on the
 * back stack), the event is kept instead: the screen reads it back through
 * {@link #getSignInNotified()} once its state is restored, then calls {@link #reset()}.
 */
class SessionChangeEventAdapter {

    private final OnSessionChangeListener listener;
    private final FragmentManager fragmentManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Null while nothing is pending, true for a pending sign-in, false for a pending sign-out.
     */
    private Boolean signInNotified;
    private SimpleProfile simpleProfile;

    SessionChangeEventAdapter(OnSessionChangeListener listener, AuthManager authManager, FragmentManager fragmentManager) {
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        compositeDisposable.addAll(
                authManager.getLogInTrigger().subscribe(this::onSignIn,
                        throwable -> AwlApplication.LOGGER.e(throwable.toString(), throwable)),
                authManager.getLogOutTrigger().subscribe(unit -> onSignOut(),
                        throwable -> AwlApplication.LOGGER.e(throwable.toString(), throwable)));
    }

    private boolean isHeld() {
        return fragmentManager.isStateSaved() || (listener instanceof Fragment && !((Fragment) listener).isAdded());
    }

    private void onSignIn(SimpleProfile profile) {
        if (isHeld()) {
            signInNotified = true;
            simpleProfile = profile;
        } else {
            listener.onSignIn(profile);
        }
    }

    private void onSignOut() {
        if (isHeld()) {
            signInNotified = false;
            simpleProfile = null;
        } else {
            listener.onSignOut();
        }
    }

    Boolean getSignInNotified() {
        return signInNotified;
    }

    SimpleProfile getSimpleProfile() {
        return simpleProfile;
    }

    void reset() {
        signInNotified = null;
        simpleProfile = null;
    }

    void destroy() {
        compositeDisposable.dispose();
    }
}
