package evdanix.awl.tv.analytics;

import android.content.Context;
import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;

import evdanix.shared.library.constants.InteractionType;
import evdanix.shared.library.constants.MParticleShelfContentCategory;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

/**
 * Helper class to set a List of {@link AnalyticsEvent} (resource attributes collection, screen changes, navigation from UI,etc)
 * to Analytics Manager
 */
public class AnalyticsHelper {

    /**
     * Pre-defined screen tag
     * set and remain the same even after calling {@link AnalyticsHelper.Builder}
     */
    private static String brandScreenTag = "noovo";
    /**
     * Analytics bundle builder
     */
    private AnalyticsHelper.Builder builder;

    /**
     * Analytics Helper Constructor
     * being called at end of {@link AnalyticsHelper.Builder#build()}.
     *
     * @param builder - Analytics bundle builder
     */
    AnalyticsHelper(AnalyticsHelper.Builder builder) {
        // The builder is kept by reference, so changes made to it after build() still show up in
        // later pushes.
        this.builder = builder;
    }

    /**
     * Build a screen tag prefixed with the brand screen tag, stripping the brand prefix from each part.
     *
     * @param tag - The tag parts
     * @return The lower-cased, colon-separated screen tag starting with the brand
     */
    public static String getScreenTag(String... tag) {
        // Only a null array returns null. A null element inside the array is appended as the text
        // "null".
        if (tag == null) {
            return null;
        }

        // Example with brand "noovo": getScreenTag("noovo:Home", "Shows") gives
        // "noovo:home:shows". With no arguments it gives "noovo".
        final StringBuilder tagBuilder = new StringBuilder(brandScreenTag).append(":");
        for (String str: tag) {
            // A leading brand and its ":", in any case, are removed, so "Noovo:Home" gives
            // "noovo:home" and a part equal to the brand is kept.
            if (str != null && str.regionMatches(true, 0, brandScreenTag + ":", 0, brandScreenTag.length() + 1)) {
                str = str.substring(brandScreenTag.length() + 1);
            }

            tagBuilder.append(str).append(":");
        }

        // Only one trailing colon is removed. Lower-casing uses the device locale, so letters such
        // as "I" can map differently under some locales.
        return tagBuilder.toString().replaceAll(":$", "").toLowerCase(Locale.getDefault());
    }

    /**
     * analytics bundle extra basd on login status
     *
     * @param eventName   The event name.
     * @param isChoose    send auth method as choose provider if true, otherwise site membership.
     * @param authScreen  send authentication screen under user category
     * @param screenType  send screen type under screen category
     * @param BDU         send BDU under user category. ignored if isChoose is false
     * @param description error description.
     * @param loginReason login reason, added only when not null
     * @return The login workflow analytics bundle extra
     */
    public static Bundle getLoginBundleExtra(String eventName, boolean isChoose, String authScreen, String screenType, String BDU, String description, String loginReason) {
        // Auth method and BDU are always set. When isChoose is false, both report "site
        // membership" and BDU is ignored.
        Bundle bundle = new Bundle();
        bundle.putString("user.authMethod", isChoose ? "choose provider" : "site membership");
        bundle.putString("user.authBDU", isChoose ? BDU : "site membership");
        // Only these two event names add flags; any other name gets neither. A null eventName
        // throws NullPointerException in the switch.
        switch (eventName) {
            case "authentication success":
                bundle.putString("event.authSuccess", "1");
                break;
            case "authentication error":
                bundle.putString("event.authError", "1");
                // A description of "timeout" gives "error: timeout", and a null description gives
                // "error: null".
                bundle.putString("error.type", "error: " + description);
                break;
        }
        bundle.putString("screen.name", authScreen);
        bundle.putString("screen.type", screenType);
        if(loginReason!=null){
            // Stored under the intent-extra key constant, so changing that constant's value also
            // renames this analytics attribute.
            bundle.putString(BundleExtraKey.EXTRA_LOGIN_REASON, loginReason);
        }
        return bundle;
    }

    /**
     * analytics bundle extra basd on login status
     *
     * @param isChoose  send auth method as choose provider if true, otherwise site membership.
     * @param BDU       send BDU under user category. ignored if isChoose is false
     * @return The logout analytics bundle extra
     */
    public static Bundle getLogOutBundleExtra(boolean isChoose, String BDU) {
        Bundle bundle = new Bundle();
        // Same auth rule as getLoginBundleExtra: BDU is reported only when isChoose is true.
        bundle.putString("user.authMethod", isChoose ? "choose provider" : "site membership");
        bundle.putString("user.authBDU", isChoose ? BDU : "site membership");
        return bundle;
    }


    /**
     * Push event to Analytics Manage
     */
    public void pushEvent() {

        // Both language attributes are fixed to "french". They are written into the builder's own
        // bundle, so they remain there after the push and overwrite any values the caller set
        // under those keys.
        this.builder.addPlaybackLanguage();
        this.builder.addProfileLanguage();

        // A builder made with only a Context has a null name and bundle unless setEventName and
        // setBundle were called.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(this.builder.eventName, this.builder.bundle);
        AnalyticsManagerProvider.getInstance().pushEvent(analyticsEvent);
    }

    /**
     * Push the event to Analytics Manager without adding the language attributes
     */
    public void pushEventForLanguageChange() {
        // Sends the bundle as it is, so language values set by the caller are not replaced by the
        // fixed "french" values that pushEvent writes.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(builder.eventName, builder.bundle);
        AnalyticsManagerProvider.getInstance().pushEvent(analyticsEvent);
    }

    /**
     * Bundle builder.
     */

    public static class Builder {
        private String eventName;
        private Bundle bundle;
        /**
         * Held weakly so the builder does not keep the Context alive.
         */
        private final WeakReference<Context> appContext;

        /**
         * Public Constructor of  bundle builder.
         */
        public Builder(String eventName, Context context) {
            this.eventName = eventName;
            this.bundle = new Bundle();
            this.appContext = new WeakReference<Context>(context);
        }

        /**
         * The given bundle is used directly, not copied, so every add method changes the caller's
         * bundle.
         */
        public Builder(String eventName, Bundle bundle, Context context) {
            this.eventName = eventName;
            this.bundle = bundle;
            this.appContext = new WeakReference<Context>(context);
        }

        /**
         * eventName and bundle stay null here. setBundle must be called before any add method, or
         * that method throws NullPointerException.
         */
        public Builder(Context context) {
            this.appContext = new WeakReference<Context>(context);
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /**
         * add the screen name for analytics tag
         * @param screen        The screen name.
         * @return
         */
        public Builder addScreenName(String screen) {
            bundle.putString("screen.name", screen);
            return this;
        }

        /**
         * add the screen tpye for analytics tag
         * @param type      The screen type.
         * @return
         */
        public Builder addScreenType(String type) {
            bundle.putString("screen.type", type);
            return this;
        }

        /**
         * add the sceen auth location for analytics tag
         * @param authLocation The auth location.
         * @return
         */
        public Builder addUserAuthLocation(String authLocation){
            bundle.putString("user.authLocation", authLocation);
            return this;
        }

        /**
         * add the is content locked for analytics tag
         *
         * @param isContentLocked The is content locked.
         * @return
         */
        public Builder addIsContentLocked(Boolean isContentLocked) {
            // Unboxing a null Boolean here throws NullPointerException. The same applies to
            // addNumberSearchResults, addSearchResultsFound and addIsDefaultProfile.
            bundle.putBoolean("isContentLocked", isContentLocked);
            return this;
        }

        /**
         * add search text for analytics tag
         * @param search        The search text
         * @return
         */
        public Builder addSearch(String search) {
            // The key is the plain text "search results", not one of the dotted search.* keys used
            // by addSearchItem and the methods after it.
            bundle.putString("search results", search);
            return this;
        }

        public Builder addSearchItem(String searchItem) {
            bundle.putString("search.term", searchItem);
            return this;
        }

        public Builder addNumberSearchResults(Integer numberSearchResults) {
            bundle.putInt("search.resultsCount", numberSearchResults);
            return this;
        }

        public Builder addSearchResultsFound(Boolean searchResultsFound) {
            bundle.putBoolean("search.resultsFound", searchResultsFound);
            return this;
        }

        public Builder addShowName(String showName){
            bundle.putString("show.name", showName);
            return this;
        }

        public Builder addShowSeason(String showSeason){
            bundle.putString("show.season", showSeason);
            return this;
        }
        public Builder addShowEpisode(String showEpisode){
            bundle.putString("show.episode", showEpisode);
            return this;
        }

        public Builder addAuthStart(String authStart) {
            bundle.putString("event.authStart", authStart);
            return this;
        }

        public Builder addUserAuthMethod(String authMethod) {
            bundle.putString("user.authMethod", authMethod);
            return this;
        }

        public  Builder addScreenContentType (String contentType){
            bundle.putString("screen.contentType", contentType);
            return this;
        }

        public Builder addMediaID(String mediaID){
            bundle.putString("media.id", mediaID);
            return this;
        }

        public Builder addDownloadAttempted() {
            bundle.putString("event.downloadContentStart", "1");
            return this;
        }

        public Builder addDownloadCompleted() {
            bundle.putString("event.downloadContentSuccess", "1");
            return this;
        }

        /**
         * add the profile id for analytics tag
         *
         * @param profileID        The profile id.
         * @return
         */
        public Builder addProfileID(String profileID) {
            // A null id leaves the key absent instead of storing a null value. addProfileType
            // follows the same rule.
            if (profileID == null) return this;
            bundle.putString("profile.id", profileID);
            return this;
        }

        /**
         * add the profile type for analytics tag
         *
         * @param type        The profile type.
         * @return
         */
        public Builder addProfileType(String type) {
            if (type == null) return this;
            bundle.putString("profile.type", type);
            return this;
        }

        /**
         * add the profile default type for analytics tag
         *
         * @param defaultProfile        The profile default type.
         * @return
         */
        public Builder addIsDefaultProfile(Boolean defaultProfile) {
            bundle.putBoolean("isDefaultProfile", defaultProfile);
            return this;
        }


        public Builder addProfileLanguage() {
            bundle.putString("user.profileLanguage", "french");
            return this;
        }

        public Builder addPlaybackLanguage() {
            bundle.putString("user.playbackLanguage", "french");
            return this;
        }

        public Builder addContentID(String contentID) {
            bundle.putString("content.id", contentID);
            return this;
        }

        public Builder addContentType(String contentType) {
            bundle.putString("content.type", contentType);
            return this;
        }

        public Builder addPageType(String pageType) {
            bundle.putString("page.type", pageType);
            return this;
        }

        public Builder addShelfID(String shelfID) {
            bundle.putString("shelf.id", shelfID);
            return this;
        }

        public Builder addShelfName(String shelfName) {
            bundle.putString("shelf.name", shelfName);
            return this;
        }

        public Builder addShelfParentName(String shelfParentName) {
            bundle.putString("parentPageName", shelfParentName);
            return this;
        }

        public Builder addVerticalPosition(String verticalPosition) {
            bundle.putString("positionVertical", verticalPosition);
            return this;
        }

        /**
         * Build the analytics and event type.
         *
         * @return analytics helper object.
         */
        public AnalyticsHelper build() {
            return new AnalyticsHelper(this);
        }

        public Builder addHorizontalPosition(String horizontalPosition) {
            bundle.putString("positionHorizontal", horizontalPosition);
            return this;
        }

        public Builder addInteractionType(InteractionType interactionType) {
            // interactionType must be non-null, because its value is read before storing.
            bundle.putString("interaction.type", interactionType.getValue());
            return this;
        }

        public Builder addTitle(String title) {
            bundle.putString("title", title);
            return this;
        }

        public Builder addReferringScreen(String referringScreen) {
            bundle.putString("referring.screen", referringScreen);
            return this;
        }

        public Builder addSectionLevel1(String sectionLevel1) {
            bundle.putString("section.level1", sectionLevel1);
            return this;
        }

        public Builder addSectionLevel2(String sectionLevel2) {
            bundle.putString("section.level2", sectionLevel2);
            return this;
        }

        public Builder addSectionLevel3(String sectionLevel3) {
            bundle.putString("section.level3", sectionLevel3);
            return this;
        }

        public Builder addPapiCollectionId(String papiId) {
            bundle.putString("shelf_PAPI_id", papiId);
            return this;
        }

        public Builder addAdUnitId(String papiId) {
            bundle.putString("ad_id", papiId);
            return this;
        }

        public Builder addShelfCategory(MParticleShelfContentCategory value) {
            bundle.putString("shelf_content_category", value.getValue());
            return this;
        }

        public Builder addMobileNumber(String value) {
            // A null number is stored as an empty string, so the key is always present.
            bundle.putString("mobile_number", Objects.requireNonNullElse(value, ""));
            return this;
        }
    }

}
