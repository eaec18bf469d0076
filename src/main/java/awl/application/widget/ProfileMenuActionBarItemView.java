/*
 * Shows either a sign-in icon or the current profile's avatar in an action bar item, and keeps
 * that choice in step with sign-in and sign-out events. The nested adapter owns the Rx
 * subscriptions. It is built in onAttachedToWindow only if setManagers has already supplied an
 * AuthManager, and it is disposed and dropped in onDetachedFromWindow. If setManagers is called
 * while an adapter is live, that adapter re-reads the state at once; if it is called before
 * attaching, the next attach creates the adapter and subscribes. Events are observed only once
 * both setManagers and attachment have happened.
 */
package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import awl.application.AwlApplication;
import awl.application.R;
import awl.application.v4.session.AuthManager;

import evdanix.awl.core.session.SimpleProfile;

import io.reactivex.disposables.CompositeDisposable;

public class ProfileMenuActionBarItemView extends LinearLayout {
    private AuthManager authManager;
    private SessionChangeEventAdapter sessionChangeEventAdapter;

    public ProfileMenuActionBarItemView(Context context) {
        this(context, null);
    }

    public ProfileMenuActionBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileMenuActionBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.profile_menu_item, this, true);
    }

    /**
     * Stores the manager for the next attach; when an adapter already exists it also refreshes the
     * icons right away.
     */
    public void setManagers(AuthManager authManager) {
        this.authManager = authManager;
        if (sessionChangeEventAdapter != null){
            sessionChangeEventAdapter.setAuthManager(authManager);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (authManager != null) {
            // A fresh adapter is made on each attach because a disposed CompositeDisposable
            // disposes anything added to it later, so the old one cannot be reused.
            sessionChangeEventAdapter = new SessionChangeEventAdapter(this);
            sessionChangeEventAdapter.setAuthManager(authManager);
            sessionChangeEventAdapter.observeEvents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (sessionChangeEventAdapter != null) {
            // Disposing ends both subscriptions, so no callback touches these views after detach;
            // nulling the field lets the next attach build a new adapter.
            sessionChangeEventAdapter.removeObserver();
            sessionChangeEventAdapter = null;
        }
    }

    private static class SessionChangeEventAdapter {
        private AuthManager authManager;
        /**
         * Holds the last profile seen on the login trigger and is used to drop repeats; it starts
         * null, so the first non-null emission always counts as new.
         */
        private SimpleProfile oldProfile;
        private CompositeDisposable compositeDisposable = new CompositeDisposable();

        private AvatarView menuItemProfile;
        private ImageView menuItemSignIn;

        private SessionChangeEventAdapter(ProfileMenuActionBarItemView view) {
            this.menuItemProfile = view.findViewById(R.id.menu_item_profile);
            this.menuItemSignIn = view.findViewById(R.id.menu_item_sign_in);
        }

        /**
         * Sets the icons once from the current state, before any event arrives.
         */
        void setAuthManager(AuthManager authManager) {
            this.authManager = authManager;
            if (authManager.isAuthorized()) {
                onSignIn(authManager.getCurrentProfile());
            } else {
                onSignOut();
            }
        }

        private void onSignIn(SimpleProfile currentProfile) {
            menuItemSignIn.setVisibility(GONE);
            menuItemProfile.setVisibility(VISIBLE);
            if (authManager.getProfiles() != null) {
                // The avatar index is the position of the manager's current profile in its profile
                // list; indexOf compares with equals and gives -1 when the profile is absent. The
                // profile passed into this method is not used for the index.
                int profileIndex = authManager.getProfiles().indexOf(authManager.getCurrentProfile());
                menuItemProfile.setAvatar(profileIndex);
            }
        }

        private void onSignOut() {
            menuItemSignIn.setVisibility(VISIBLE);
            menuItemProfile.setVisibility(GONE);
        }

        void observeEvents() {
            compositeDisposable.addAll(authManager.getLogInTrigger()
                    .subscribe(currentProfile -> {
                                // With emissions A, A, null, A, onSignIn runs for the first A and
                                // again for the last A, because the null reset oldProfile.
                                if (currentProfile != null && !currentProfile.equals(oldProfile)) {
                                    onSignIn(currentProfile);
                                }

                                oldProfile = currentProfile;
                            },
                            throwable -> {
                                // nothing to do with the simple profile change trigger
                            }),
                            authManager.getLogOutTrigger()
                                    .subscribe(unit -> onSignOut(),
                                            throwable -> AwlApplication.LOGGER.e(throwable.toString(), throwable)));
        }

        /**
         * Called only from onDetachedFromWindow, after which this adapter is discarded.
         */
        void removeObserver() {
            compositeDisposable.dispose();
        }
    }
}
