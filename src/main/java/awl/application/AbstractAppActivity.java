/*
 * Base activity for the app's screens, holding the setup every screen shares. On create it runs
 * dependency injection before the superclass, locks phones to portrait while leaving tablets free
 * to rotate, and names the monitoring interaction after the concrete subclass. Each resume
 * rebuilds analytics context data and starts lifecycle data collection, and each pause stops it,
 * so the two calls always come in pairs. Screen name and type default to null.
 */
package awl.application;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import awl.application.analytics.AnalyticsScreenData;
import awl.application.analytics.DefaultAnalyticsData;
import awl.application.constant.BundleExtraKey;
import awl.application.locale.LocaleAwareCompatActivity;
import awl.application.session.OnSessionChangeListener;
import awl.application.v4.session.AuthManager;

import com.adobe.mobile.Config;
import com.newrelic.agent.android.NewRelic;

import java.util.Map;

/**
 * Base activity class. Performs some basic functionality that's common across the Android V4 application.
 */
public abstract class AbstractAppActivity extends LocaleAwareCompatActivity implements OnSessionChangeListener,
        BundleExtraKey, AnalyticsScreenData {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected fields are already set when the
        // superclass's onCreate and any subclass code after its super call run.
        AwlApplication.bondComponent.injectAbstractAppActivity(this);

        super.onCreate(savedInstanceState);

        // The is_tablet resource decides the orientation: false forces portrait, true lets the
        // system choose.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // getClass() is the runtime subclass, so each screen reports under its own simple class
        // name rather than this base class's.
        NewRelic.setInteractionName(getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AuthManager authManager = AwlApplication.bondComponent.getAuthManager();

        // Rebuilt on every resume, so display metrics and the auth manager's sign-in state reflect
        // the moment the screen returns to the foreground.
        Map<String, Object> data = new DefaultAnalyticsData(
                getWindowManager().getDefaultDisplay(),
                ".",
                authManager
        ).toMap();

        Config.collectLifecycleData(this, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with collectLifecycleData in onResume; without it, collection would continue while
        // the activity is in the background.
        Config.pauseCollectingLifecycleData();
    }


    @Override
    public String getAnalyticsScreenName() {
        // Null means this screen reports no name or type of its own; subclasses override both
        // methods to supply them.
        return null;
    }

    @Override
    public String getAnalyticsScreenType() {
        return null;
    }
}
