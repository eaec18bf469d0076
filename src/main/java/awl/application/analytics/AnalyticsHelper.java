/*
 * Builds and posts analytics events. A Builder collects an event name and a Bundle of values under
 * AnalyticsBundleExtra keys. build() wraps it in an AnalyticsHelper that injects its language and
 * brand dependencies. pushEvent adds the current playback and display languages, then sends an
 * AnalyticsEvent to the shared AnalyticsManagerProvider instance. Two static helpers produce a
 * lowercase, colon-joined screen tag prefixed by the brand, and a ready-made Bundle for login
 * success or failure.
 */
package awl.application.analytics;

import android.os.Bundle;

import awl.application.AwlApplication;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;

import java.util.Locale;

import javax.inject.Inject;

public class AnalyticsHelper {

    @Inject
    LanguageManager languageManager;
    @Inject
    BrandConfiguration brandConfiguration;

    /**
     * Static: read from the app's brand configuration when the class loads, and overwritten by
     * every constructor. getScreenTag uses the latest value.
     */
    private static String brandScreenTag = AwlApplication.Companion.getAwlCoreComponent().getBrandConfiguration().getProductScreenTag();
    /**
     * Holds the builder's name and bundle, which the push methods read directly. Calls made on the
     * same Builder after build() therefore still change what gets pushed.
     */
    private Builder builder;


    AnalyticsHelper(Builder builder) {
        this.builder = builder;
        // Injection must come first: brandConfiguration stays null until this call fills it, and
        // the next line reads it.
        AwlApplication.sharedComponent.injectAnalyticsHelper(this);
        // Every new helper refreshes the static tag, which changes the result of later
        // getScreenTag calls anywhere in the process.
        brandScreenTag = brandConfiguration.getProductScreenTag();
    }

    public static class Builder {
        private String eventName;
        private Bundle bundle;

        public Builder(String eventName) {
            this.eventName = eventName;
            this.bundle = new Bundle();
        }

        /**
         * The given bundle is used as is, not copied, so every add call writes into the caller's
         * Bundle. It must not be null, or the first add call throws.
         */
        public Builder(String eventName, Bundle bundle) {
            this.eventName = eventName;
            this.bundle = bundle;
        }

        public Builder addScreenName(String value) {
            bundle.putString(AnalyticsBundleExtra.SCREEN_NAME, value);
            return this;
        }

        public Builder addScreenType(String value) {
            bundle.putString(AnalyticsBundleExtra.SCREEN_TYPE, value);
            return this;
        }

        public Builder addUserAuthLocation(String value) {
            bundle.putString(AnalyticsBundleExtra.USER_AUTH_LOCATION, value);
            return this;
        }

        public Builder addSearch(String value) {
            // The key is the literal "search results", the same text as the event name. The search
            // term itself goes under search.term through addSearchItem.
            bundle.putString("search results", value);
            return this;
        }

        public Builder addSearchItem(String value) {
            bundle.putString(AnalyticsBundleExtra.SEARCH_TERM, value);
            return this;
        }

        public Builder addShowName(String value) {
            bundle.putString(AnalyticsBundleExtra.SHOW_NAME, value);
            return this;
        }

        public Builder addShowSeason(String value) {
            bundle.putString(AnalyticsBundleExtra.SHOW_SEASONS, value);
            return this;
        }

        public Builder addShowEpisode(String value) {
            bundle.putString(AnalyticsBundleExtra.SHOW_EPISODE, value);
            return this;
        }

        public Builder addAuthStart(String value) {
            bundle.putString(AnalyticsBundleExtra.AUTH_START, value);
            return this;
        }

        public Builder addUserAuthMethod(String value) {
            bundle.putString(AnalyticsBundleExtra.USER_AUTH_METHOD, value);
            return this;
        }

        public Builder addScreenContentType(String value) {
            bundle.putString(AnalyticsBundleExtra.SCREEN_CONTENT_TYPE, value);
            return this;
        }

        public Builder addLoginExtra(String value) {
            // Uses the same literal key that getLoginBundleExtra uses for the login reason.
            bundle.putString("EXTRA_LOGIN_REASON", value);
            return this;
        }

        public Builder addMediaID(String value) {
            bundle.putString(AnalyticsBundleExtra.MEDIA_ID, value);
            return this;
        }

        /**
         * Stores "1" as a flag value. Nothing here removes it, so a reused Builder keeps it set.
         */
        public Builder addDownloadAttempted() {
            bundle.putString(AnalyticsBundleExtra.DOWNLOAD_ATTEMPT, "1");
            return this;
        }

        public Builder addDownloadCompleted() {
            bundle.putString(AnalyticsBundleExtra.DOWNLOAD_COMPLETE, "1");
            return this;
        }

        public Builder addProfileID(String value) {
            bundle.putString(AnalyticsBundleExtra.PROFILE_ID, value);
            return this;
        }

        public Builder addProfileType(String value) {
            bundle.putString(AnalyticsBundleExtra.PROFILE_TYPE, value);
            return this;
        }

        public Builder addIsDefaultProfile(Boolean value) {
            // Takes a boxed Boolean that putBoolean unboxes, so a null value throws
            // NullPointerException.
            bundle.putBoolean(AnalyticsBundleExtra.ISDEFAULTPROFILE, value);
            return this;
        }

        public Builder addIsPasscodeEnabled(Boolean value) {
            bundle.putBoolean(AnalyticsBundleExtra.ISPASSCODEENABLED, value);
            return this;
        }

        public Builder addProfileLanguage(String value) {
            // value must be non-null. Only "en" gives "english"; any other code, whether "fr" or
            // unknown, gives "french".
            String pLangugae = value.equals("en") ? "english" : "french";
            bundle.putString(AnalyticsBundleExtra.USER_PROFILE_LANGUAGE, pLangugae);
            return this;
        }

        public Builder addPlaybackLanguage(String value) {
            // This is the result for a null or unrecognised code. "en" gives "english" and "fr"
            // gives "french", while null or "de" leaves "ask me everytime".
            String playLangugae = "ask me everytime";
            if (value != null) {
                switch (value) {
                    case "en":
                        playLangugae = "english";
                        break;
                    case "fr":
                        playLangugae = "french";
                        break;
                }
            }
            bundle.putString(AnalyticsBundleExtra.USER_PLAYBACK_LANGUAGE, playLangugae);
            return this;
        }

        public Builder addContentID(String value) {
            bundle.putString(AnalyticsBundleExtra.CONTENT_ID, value);
            return this;
        }

        public Builder addContentType(String value) {
            bundle.putString(AnalyticsBundleExtra.CONTENT_TYPE, value);
            return this;
        }

        public AnalyticsHelper build() {
            return new AnalyticsHelper(this);
        }
    }

    /**
     * Joins the brand tag and each value with ":". A leading brand tag and its ":", in any case,
     * are removed from each value, then the trailing ":" is dropped and the result
     * lowercased. With tag "abc", ("abc:home", "Show") gives "abc:home:show".
     */
    public static String getScreenTag(String... values) {
        // A null array returns null. An empty array gives just the brand tag, because "tag:" loses
        // its trailing colon. A null element is appended as the text "null".
        if (values == null) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder(brandScreenTag).append(":");
        for (String value : values) {
            // Strips Brand screen tag from each value.
            if (value != null && value.regionMatches(true, 0, brandScreenTag + ":", 0, brandScreenTag.length() + 1)) {
                value = value.substring(brandScreenTag.length() + 1); //+1 strips SEPARATOR
            }
            stringBuilder.append(value).append(":");
        }
        // The regex removes the single final ":" left by the loop. Lowercasing uses the device
        // locale, so the result can vary by locale; for example, a Turkish locale lowercases "I"
        // differently.
        return stringBuilder.toString().replaceAll(":" + "$", "").toLowerCase(Locale.getDefault());
    }

    // Push Event Methods

    public void pushEvent() {
        // Overwrites any language values added earlier with the current LanguageManager values. A
        // null display-language value throws inside addProfileLanguage.
        builder.addPlaybackLanguage(languageManager.getPlaybackLanguage().getValue());
        builder.addProfileLanguage(languageManager.getDisplayLanguage().getValue());
        AnalyticsEvent event = new AnalyticsEvent(builder.eventName, builder.bundle);
        AnalyticsManagerProvider.getInstance().pushEvent(event);
    }

    /**
     * Sends the bundle exactly as built, without adding the current languages, so any language
     * values the caller set are kept.
     */
    public void pushEventForLanguageChange() {
        AnalyticsEvent event = new AnalyticsEvent(builder.eventName, builder.bundle);
        AnalyticsManagerProvider.getInstance().pushEvent(event);
    }

    public static Bundle getLoginBundleExtra(String event, boolean isBduLogIn, String screenName, String screenType, String bduProviderName,
                                             String errorCode, String loginReason) {
        Bundle bundle = new Bundle();
        // The BDU key holds the provider name for a provider login and "site membership"
        // otherwise. For example, isBduLogIn false writes "site membership" under both keys.
        bundle.putString(AnalyticsBundleExtra.USER_AUTH_METHOD, isBduLogIn ? "choose provider" : "site membership");
        bundle.putString(AnalyticsBundleExtra.USER_AUTH_BDU, isBduLogIn ? bduProviderName : "site membership");
        // event must be non-null for the String switch. An error event also gets error.type:
        // errorCode "401" gives "error: 401", and a null code gives "error: null". Any other event
        // name adds no flag.
        switch (event) {
            case "authentication error":
                bundle.putString(AnalyticsBundleExtra.AUTH_ERROR, "1");
                bundle.putString(AnalyticsBundleExtra.AUTH_ERROR_TYPE, "error: " + errorCode);
                break;
            case "authentication success":
                bundle.putString(AnalyticsBundleExtra.AUTH_SUCCESS, "1");
                break;
        }
        bundle.putString(AnalyticsBundleExtra.SCREEN_NAME, screenName);
        bundle.putString(AnalyticsBundleExtra.SCREEN_TYPE, screenType);
        // When loginReason is null, the reason key is left out entirely.
        if (loginReason != null) {
            bundle.putString("EXTRA_LOGIN_REASON", loginReason);
        }
        return bundle;
    }
}
