/*
 * Top-level activity that owns the activity, fragment and browser navigation helpers and routes
 * back presses through the fragment back stack. The helpers and a session-change adapter are built
 * before super.onCreate, and the back stack is cleared afterwards. Whenever the back stack
 * changes, a top fragment that is a navigation fragment has its own FragmentNavigation handed to
 * activityNavigation. Sign-in or sign-out events seen by the adapter are replayed once the state
 * is no longer saved, or after a restore, and the adapter is then reset.
 */
package awl.application;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import awl.application.app.base.NavigationComponent;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.BrowserNavigation;
import awl.application.app.navigation.FragmentNavigation;

/**
 * A variation on {@link AbstractAppActivity} which is suitable for usage as a top-level nav activity
 */
public abstract class AbstractNavigationActivity extends AbstractAppActivity implements NavigationComponent, FragmentManager.OnBackStackChangedListener {

    /**
     * These helpers are non-null only between onCreate and onDestroy.
     */
    protected ActivityNavigation activityNavigation;
    protected FragmentNavigation fragmentNavigation;
    protected BrowserNavigation browserNavigation;
    private SessionChangeEventAdapter sessionChangeEventAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helpers must exist before super.onCreate, because fragments restored there run
        // onAttach, which reads activityNavigation and browserNavigation from this activity.
        activityNavigation = new ActivityNavigation(this);
        browserNavigation = new BrowserNavigation(this);
        // getFragmentContainerResId is called before the subclass's own onCreate body runs, so it
        // must not rely on state set there.
        fragmentNavigation = new FragmentNavigation(getSupportFragmentManager(), getFragmentContainerResId());
        browserNavigation = new BrowserNavigation(this);
        this.sessionChangeEventAdapter = new SessionChangeEventAdapter(this, AwlApplication.bondComponent.getAuthManager(), getSupportFragmentManager());
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so it acts on any back stack restored by the framework.
        fragmentNavigation.clearBackStack(true);
    }

    @Override
    protected void onDestroy() {
        activityNavigation = null;
        fragmentNavigation = null;
        browserNavigation = null;
        super.onDestroy();
    }

    /**
     * The same container id is used by the activity's FragmentNavigation and by every
     * AbstractNavigationFragment's.
     */
    protected abstract int getFragmentContainerResId();

    @Override
    public ActivityNavigation getActivityNavigation() {
        return activityNavigation;
    }

    @Override
    public FragmentNavigation getFragmentNavigation() {
        // When the top fragment is a navigation fragment, callers get its nested navigation and so
        // navigate inside it. Otherwise they get the activity-level navigation.
        AbstractAppFragment topFragment = fragmentNavigation.getTopFragment();
        if(topFragment!=null&&topFragment instanceof AbstractNavigationFragment)
            return ((AbstractNavigationFragment) topFragment).getFragmentNavigation();
        else {
            return fragmentNavigation;
        }
    }

    @Override
    public BrowserNavigation getBrowserNavigation() {
        return browserNavigation;
    }


    @Override
    public void onBackPressed() {
        // With at most one entry, only the root is left, so the activity finishes unless the
        // current entry's EXTRA_DISABLE_BACK_PROFILE_CHOOSER extra is true, in which case back
        // does nothing. With three entries, one is popped, leaving two.
        if (fragmentNavigation.getBackStackEntryCount() <= 1) {
            if (!activityNavigation.current().getBooleanExtra("EXTRA_DISABLE_BACK_PROFILE_CHOOSER")) {
                finish();
            }
        } else {
            try {
                fragmentNavigation.popBackStack();
            } catch (IllegalStateException e) {
                // The exception is logged and not rethrown, so a failed pop leaves the stack
                // unchanged instead of crashing.
                AwlApplication.LOGGER.e(e.getMessage(), e);
            }
        }
    }

    /**
     * Runs the default back press handling, bypassing the navigation-aware override above.
     *
     * @param hackToGetAroundTheAboveOnBackPressed hack variable to differentiate between above method
     */
    public void onBackPressed(String hackToGetAroundTheAboveOnBackPressed) {
        // The string argument only selects this overload. It calls the framework back handling
        // directly and skips the back-stack logic above.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home/up button behaves exactly like a back press.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackStackChanged() {
        AbstractAppFragment topFragment = fragmentNavigation.getTopFragment();
        if(topFragment instanceof AbstractNavigationFragment) {
            AbstractNavigationFragment fragment = (AbstractNavigationFragment) topFragment;
            // Reads the fragment's field directly, so activityNavigation uses the nested
            // navigation of whichever navigation fragment is now on top.
            activityNavigation.setFragmentNavigation(fragment.fragmentNavigation);
        }
    }

    @Override
    public void onStateNotSaved() {
        super.onStateNotSaved();
        // Pending session events are replayed here because fragment transactions are allowed again
        // once the state is no longer saved.
        handleSessionChanges();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        handleSessionChanges();
    }


    /**
     * getSignInNotified is a tri-state Boolean: null means nothing is pending, true calls onSignIn
     * with the adapter's profile, and false calls onSignOut. reset() follows so each event is
     * handled only once.
     */
    private void handleSessionChanges() {
        if (sessionChangeEventAdapter.getSignInNotified() != null) {
            if (sessionChangeEventAdapter.getSignInNotified()) {
                onSignIn(sessionChangeEventAdapter.getSimpleProfile());
            } else {
                onSignOut();
            }
            sessionChangeEventAdapter.reset();
        }
    }
}
