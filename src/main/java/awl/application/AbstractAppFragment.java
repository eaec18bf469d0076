/*
 * Base fragment that, on attach, fills its injected Precious and session manager from the
 * application's bond component and takes the auth and entitlements managers from the app's
 * components, so subclasses can use them from onAttach onward. Its analytics defaults give no
 * screen name or type and no automatic tracking.
 */
package awl.application;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import awl.application.analytics.AnalyticsScreenData;
import awl.application.analytics.TrackAnalytics;
import awl.application.session.OnSessionChangeListener;
import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;

import bond.core.auth.VideoEntitlementsManager;
import bond.core.dagger.BondCoreComponentProvider;
import bond.precious.Precious;

import javax.inject.Inject;

/**
 * Base fragment class: injected with the shared Precious and session, like {@link AbstractAppActivity}, and
 * given the auth and entitlements managers.
 */
public abstract class AbstractAppFragment extends Fragment implements OnSessionChangeListener,
        AnalyticsScreenData, TrackAnalytics {

    @Inject
    protected Precious precious;

    @Inject
    protected SessionManager sessionManager;

    protected AuthManager authManager;

    protected VideoEntitlementsManager entitlementsManager;

    @Override
    public void onAttach(Context context) {
        // Fields are set before super.onAttach, so they are ready for the fragment's attach work
        // and for subclass code after it.
        AwlApplication.bondComponent.injectAbstractAppFragment(this);
        authManager = AwlApplication.bondComponent.getAuthManager();
        // The application must implement BondCoreComponentProvider, or this cast throws.
        entitlementsManager = ((BondCoreComponentProvider) context.getApplicationContext()).provideBondCoreComponent().getVideoEntitlementsManager();
        super.onAttach(context);
    }

    /**
     * The activity this fragment is attached to, or null when it is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Null name and type, with auto analytics off, leave screen tracking to subclasses that
     * override these.
     */
    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public String getAnalyticsScreenType() {
        return null;
    }

    @Override
    public boolean isAutoAnalyticsRequired() {
        return false;
    }
}
