/*
 * Snapshot of common analytics values, gathered once in the constructor. It holds the current
 * date, brand name, platform, version code, real screen resolution, auth status and subscriptions.
 * For a current profile it adds the user id, maturity and languages. Keys are built as group +
 * separator + field, with the caller supplying the separator. toBundle and toMap export the
 * snapshot in two shapes, and nothing here updates it after construction.
 */
package awl.application.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;

import awl.application.AwlApplication;
import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import evdanix.awl.core.session.SimpleProfile;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class DefaultAnalyticsData {

    /**
     * Protected so subclasses can add entries. toBundle reads each entry with getString, so only
     * String values carry over.
     */
    protected final Bundle data = new Bundle();
    private final String separator;

    @Inject
    LanguageManager languageManager;
    @Inject
    BrandConfiguration brandConfiguration;

    public DefaultAnalyticsData(Display display, String analyticsDataKeySeparator, AuthManager authManager) {
        separator = analyticsDataKeySeparator;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Injection must come before the reads of brandConfiguration and languageManager below,
        // which are null until this call.
        AwlApplication.sharedComponent.injectDefaultAnalyticsData(this);

        SimpleProfile profile = authManager.getCurrentProfile();
        // getRealMetrics reports the full display size, including areas taken by system bars,
        // giving values such as "1080x2340".
        display.getRealMetrics(displayMetrics);
        data.putString("app" + separator + "currentDate", DateFormat.format("yyyy-MM-dd", new Date()).toString());
        data.putString("app" + separator + "name", brandConfiguration.getProductScreenTag());
        data.putString("app" + separator + "platform", "android");
        data.putString("app" + separator + "version", String.valueOf(AwlApplication.VERSION_CODE));
        data.putString("screen" + separator + "resolution", displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        data.putString("user" + separator + "authStatus", authManager.isAuthorized() ? "logged in" : "anonymous");
        // This key keeps its fixed dot whatever the separator is, unlike the keys around it;
        // toBundle later rewrites the dot.
        data.putString(AnalyticsBundleExtra.SCREEN_CONTENT_TYPE, "app screen");

        // getSubscriptionType runs twice and joins the array each time. Subscriptions "a" and "b"
        // give "a,b", and a null array leaves the key out.
        if (getSubscriptionType(authManager) != null) {
            data.putString("user" + separator + "subscriptionType", getSubscriptionType(authManager));
        }
        // With no current profile, the id, profile type and language keys are absent. Example:
        // account 42 with profile 7 gives user id "42|7".
        if (profile != null) {
            data.putString("user" + separator + "id", authManager.getAccountId() + "|" + profile.getId());
            data.putString("user" + separator + "profileType", profile.getMaturity().name().toLowerCase(Locale.getDefault()));
            data.putString("user" + separator + "profileLanguage", getAbsoluteLangauge(languageManager.getDisplayLanguage().getValue()));
            data.putString("user" + separator + "playbackLanguage", getAbsoluteLangauge(languageManager.getPlaybackLanguage().getValue()));
        }
    }

    /**
     * Uses the same mapping as AnalyticsHelper.Builder.addPlaybackLanguage: "en" maps to english,
     * "fr" to french, and anything else, including null, to "ask me everytime".
     */
    private String getAbsoluteLangauge(String lang) {
        if (lang != null) {
            switch (lang) {
                case "en":
                    return "english";
                case "fr":
                    return "french";
            }
        }
        return "ask me everytime";
    }

    /**
     * Rewrites dots in keys to the separator; with "_", "screen.contentType" becomes
     * "screen_contentType". Keys already built with the separator pass through unchanged, and
     * values are copied as is.
     */
    public Bundle toBundle() {
        Bundle baseData = new Bundle();
        for (String key : data.keySet()) {
            baseData.putString(key.replace(".", separator), data.getString(key));
        }
        return baseData;
    }

    /**
     * Keeps keys unchanged, dots included. Every value is lowercased with the device locale after
     * String.valueOf, so a null value becomes the text "null".
     */
    public Map<String, Object> toMap() {
        Map<String, Object> baseData = new HashMap<>();
        for (String key : data.keySet()) {
            baseData.put(key, String.valueOf(data.get(key)).toLowerCase(Locale.getDefault()));
        }
        return baseData;
    }

    private String getSubscriptionType(AuthManager authManager) {
        String subscriptionType = null;
        String[] allSubscriptions = authManager.getSubscriptions();
        if (allSubscriptions != null) {
            subscriptionType = TextUtils.join(",", allSubscriptions);
        }
        return subscriptionType;
    }
}
