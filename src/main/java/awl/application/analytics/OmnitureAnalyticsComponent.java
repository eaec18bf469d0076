/*
 * Reports analytics to Adobe Mobile Analytics. User actions go to trackAction under their key, and
 * screen loads go to trackState under the bundle's "screen.name". Both use ScreenAnalyticsData
 * with a dot delimiter. Before a screen load is sent, a "user.id" value of the form
 * account|profile is checked part by part against anchored alphanumeric-length patterns, and a
 * part that fails is replaced by placeholder text.
 */
package awl.application.analytics;

import android.os.Bundle;
import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import com.adobe.mobile.Analytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class OmnitureAnalyticsComponent extends AbstractAnalyticsComponent {

    private String USER_ID_PATTERN = "^[a-zA-Z0-9]{24}$";
    private String PROFILE_ID_PATTERN = "^[a-zA-Z0-9]{32}$";

    /**
     * These are compiled once in the constructor by initializePatterns. Each call then creates
     * fresh matchers.
     */
    private Pattern userIdPattern;
    private Pattern profileIdPattern;

    @Inject
    public OmnitureAnalyticsComponent(Display display,
                                      AuthManager authManager,
                                      VideoEntitlementsManager videoEntitlementsManager){
        super(display,authManager, videoEntitlementsManager);
        initializePatterns();
    }

    private void initializePatterns() {
        userIdPattern = Pattern.compile(USER_ID_PATTERN);
        profileIdPattern = Pattern.compile(PROFILE_ID_PATTERN);
    }

    @Override
    public void onUserAction(final Bundle bundle, final String key) {
        Analytics.trackAction(key, new ScreenAnalyticsData(display, bundle,".", authManager).toMap());
    }

    /**
     * Validate the user id, which takes the form '&lt;24 char account id&gt;|&lt;32 char profile id&gt;'
     * Guard the format, substitute a default for each part whose format is bad
     * @param globalId the joined account and profile id
     * @return the validated joined id
     */
    private String checkJoinedUserAndProfile(String globalId){
        // The pipe is escaped because split takes a regex. A value made only of pipes, such as
        // "|", splits to an empty array and goes to the else branch unchanged.
        String[] userAndDelimitedProfile = globalId.split("\\|");
        if(userAndDelimitedProfile.length > 0){
            Matcher userIds = userIdPattern.matcher(userAndDelimitedProfile[0].trim());
            // A trimmed account part of exactly 24 letters or digits is kept. One of 23
            // characters, or one containing '-', becomes "bad account ID".
            String userId = userIds.find() ? userAndDelimitedProfile[0].trim() : "bad account ID";
            userId += "|";

            Matcher profileIds = userAndDelimitedProfile.length > 1 ? profileIdPattern.matcher(userAndDelimitedProfile[1].trim()) : userIds;
            String profileId = profileIds.find() ? userAndDelimitedProfile[1].trim() : "bad profile ID";

            return  userId.concat(profileId);
        } else{
            return globalId;
        }
    }

    @Override
    public void onNewScreenLoad(final Bundle bundle) {
        // The screen name is read from the raw bundle, so the bundle must not be null here, even
        // though ScreenAnalyticsData would accept a null bundle.
        String screenName = bundle.getString("screen.name");
        ScreenAnalyticsData data = new ScreenAnalyticsData(display, bundle, ".", authManager);

        // This is read after the bundle is merged into data, so a "user.id" passed in the bundle
        // is the value that gets checked. When the key is absent, nothing is rewritten.
        String userIdField = data.data.getString("user.id");
        if(userIdField != null) {
            String testUserIdField =  checkJoinedUserAndProfile(userIdField);
            data.data.putString("user.id",testUserIdField);
        }
        Analytics.trackState(screenName, data.toMap());
    }

}
