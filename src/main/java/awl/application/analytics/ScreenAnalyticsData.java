/*
 * Builds the default analytics data and then copies every bundle entry over it, so bundle keys
 * override defaults with the same name. A null bundle adds nothing.
 */
package awl.application.analytics;

import android.os.Bundle;
import android.view.Display;

import awl.application.v4.session.AuthManager;

public class ScreenAnalyticsData extends DefaultAnalyticsData {

    public ScreenAnalyticsData(Display display, Bundle bundle, String delimiter, AuthManager authManager) {
        super(display, delimiter, authManager);
        if(bundle != null)
            data.putAll(bundle);
    }
}
