package awl.application.app.base;

import awl.application.analytics.AnalyticsScreenData;
import awl.application.app.navigation.ActivityNavigation;
import awl.application.app.navigation.BrowserNavigation;
import awl.application.app.navigation.FragmentNavigation;
import awl.application.constant.BundleExtraKey;
import awl.application.session.OnSessionChangeListener;

/**
 * Implemented by main navigation (activity) component.
 */
public interface NavigationComponent extends OnSessionChangeListener, BundleExtraKey, AnalyticsScreenData {

    /**
     * Activity control object.
     *
     * @return the activity navigation
     */
    ActivityNavigation getActivityNavigation();

    /**
     * Fragment control object.
     *
     * @return the fragment navigation
     */
    FragmentNavigation getFragmentNavigation();

    /**
     * Open a configured browser to a specific url.
     *
     * @return the browser navigation
     */
    BrowserNavigation getBrowserNavigation();
}
