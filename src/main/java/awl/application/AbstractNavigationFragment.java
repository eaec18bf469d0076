/*
 * Fragment that borrows the activity and browser navigation from a hosting
 * AbstractNavigationActivity. It builds its own FragmentNavigation on the same fragment manager
 * and container, seeded with its arguments. Session changes noticed while it was not ready are
 * replayed in onActivityCreated. Sign-in refreshes the fragment, while sign-out does nothing
 * unless overridden. A refresh can also be requested through setForceRefresh, which takes effect
 * on the next resume.
 */
package awl.application;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import awl.application.app.base.NavigationComponent;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.BrowserNavigation;
import awl.application.app.navigation.FragmentNavigation;

import evdanix.awl.core.session.SimpleProfile;

/**
 * A variation on {@link AbstractAppFragment} which is suitable for usage as a fragment nav fragment
 * Initializes {@link ActivityNavigation}, {@link BrowserNavigation} from the hosted activity.
 * All navigation can be done in a fragment : {@link FragmentNavigation} object
 *
 */
public abstract class AbstractNavigationFragment extends AbstractAppFragment implements NavigationComponent {

    protected ActivityNavigation activityNavigation;
    protected FragmentNavigation fragmentNavigation;
    protected BrowserNavigation browserNavigation;
    private AbstractNavigationActivity navigationActivity;
    private SessionChangeEventAdapter sessionChangeEventAdapter;

    private boolean isForceRefresh;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // The navigation fields are set only when the host is an AbstractNavigationActivity; with
        // any other host all three stay null and the getters return null.
        if(getLifecycleActivity() instanceof AbstractNavigationActivity) {
            navigationActivity = (AbstractNavigationActivity)getLifecycleActivity();
            activityNavigation =  navigationActivity.activityNavigation;
            // Each fragment gets its own FragmentNavigation instance, but it shares the activity's
            // fragment manager and container id.
            fragmentNavigation = new FragmentNavigation(navigationActivity.getSupportFragmentManager(), navigationActivity.getFragmentContainerResId());
            browserNavigation = navigationActivity.browserNavigation;
            // The fragment's arguments are copied into the current navigation entry, so they can
            // be read back through fragmentNavigation.current().
            fragmentNavigation.current().putAll(arguments);
        }
        // The cast requires the context to be a FragmentActivity; any other context throws
        // ClassCastException.
        sessionChangeEventAdapter = new SessionChangeEventAdapter(this, authManager, ((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * The flag is only stored here; onResume acts on it.
     */
    public void setForceRefresh(boolean forceRefresh) {
        isForceRefresh = forceRefresh;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isForceRefresh) {
            fragmentNavigation.refreshFragment(this);
            // Clearing the flag makes one request cause exactly one refresh.
            isForceRefresh = false;
        }
    }

    @Override
    public void onSignIn(SimpleProfile simpleProfile) {
        // Any sign-in reloads this fragment through its navigation so that its content reflects
        // the new profile.
        fragmentNavigation.refreshFragment(this);
    }

    @Override
    public void onSignOut() {
    }

    @Override
    public void onDestroy() {
        // This assumes onAttach already ran, since that is where the adapter is created.
        sessionChangeEventAdapter.destroy();
        sessionChangeEventAdapter = null;
        activityNavigation = null;
        fragmentNavigation = null;
        browserNavigation = null;
        navigationActivity = null;
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same replay rule as the activity: null means no pending event, true means sign-in, false
        // means sign-out, and reset() prevents a second delivery.
        if (sessionChangeEventAdapter.getSignInNotified() != null) {
            if (sessionChangeEventAdapter.getSignInNotified()) {
                onSignIn(sessionChangeEventAdapter.getSimpleProfile());
            } else {
                onSignOut();
            }
            sessionChangeEventAdapter.reset();
        }
    }

    @Override
    public ActivityNavigation getActivityNavigation() {
        return activityNavigation;
    }

    @Override
    public FragmentNavigation getFragmentNavigation() {
        return fragmentNavigation;
    }

    @Override
    public BrowserNavigation getBrowserNavigation() {
        return browserNavigation;
    }
}
