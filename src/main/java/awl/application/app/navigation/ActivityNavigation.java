package awl.application.app.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import awl.application.AbstractAppActivity;
import awl.application.AbstractNavigationActivity;

/**
 * Navigates between activities.
 */
public class ActivityNavigation extends AbstractNavigation {
    private final AbstractNavigationActivity activity;
    private FragmentNavigation fragmentNavigation;

    public ActivityNavigation(AbstractNavigationActivity activity) {
        this.activity = activity;
        // Seeds current with the extras this activity was launched with. A missing intent or
        // missing extras leave current empty.
        Intent intent = activity.getIntent();
        if (intent != null && intent.getExtras() != null) {
            current.putAll(intent.getExtras());
        }
    }

    public void setFragmentNavigation(FragmentNavigation fragmentNavigation) {
        this.fragmentNavigation = fragmentNavigation;
    }

    /**
     * Navigate to the specified activity.
     *
     * @param activityClass Activity class
     */
    public void navigateTo(Class<? extends FragmentActivity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // Fragment-level next data goes in first and activity-level next data second. A key
        // present in both ends up with the activity-level value. The fragment's next data is not
        // cleared here.
        if (fragmentNavigation != null) {
            intent.putExtras(fragmentNavigation.next.getAll());
        }
        intent.putExtras(next.getAll());
        activity.startActivity(intent);
        // Intent.putExtras copied the mappings, so clearing next now does not alter the launched
        // intent. It also keeps these extras out of the following navigation.
        next.clear();
    }

    /**
     * Navigate to the specified activity with the specified flags.
     *
     * @param activityClass Activity class
     * @param flags         Intent's flags
     */
    public void navigateTo(Class<? extends AbstractAppActivity> activityClass, int flags) {
        Intent intent = new Intent(activity, activityClass);
        // This overload does not merge the fragment-level next data.
        intent.putExtras(next.getAll());
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flags);
        activity.startActivity(intent);
        next.clear();
    }

    /**
     * Navigate to the specified activity for a result with the specified flags.
     *
     * @param activityClass Activity class
     * @param requestCode   Request code
     * @param flags         Intent's flags
     */
    public void navigateToForResult(Class<? extends AbstractAppActivity> activityClass, int requestCode, int flags) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(next.getAll());
        intent.setFlags(flags);
        activity.startActivityForResult(intent, requestCode);
        next.clear();
    }

    /**
     * End current activity with the specified result.
     *
     * @param resultCode Result Code
     */
    public void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        // The result carries current data, not next. Callers must put return values into
        // current().
        intent.putExtras(current.getAll());
        activity.setResult(resultCode, intent);
        activity.finish();
        next.clear();
    }

    /**
     * Finish current activity
     */
    public void finish() {
        activity.finish();
    }

    /**
     * Finish current activity, and remove current task.
     */
    public void finishAndRemoveTask() {
        activity.finishAndRemoveTask();
    }
}
