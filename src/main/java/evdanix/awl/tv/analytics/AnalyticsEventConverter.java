/*
 * Dispatches an analytics event by its name. The "screen load" event goes to the listener's
 * onNewScreenLoad with the event's bundle. Every other recognised name goes to onUserAction with
 * the same bundle and the name itself as the event type. Names with no case fall through the
 * switch and produce no call. The listener must be set with setListener before processEvent runs;
 * AbstractAnalyticsComponent does this in its constructor and calls processEvent from one worker
 * thread.
 */
package evdanix.awl.tv.analytics;

import android.os.Bundle;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;

/**
 * Helper class to translate the received {@link AnalyticsEvent} into
 * behaviour understood by an analytics component.
 */
class AnalyticsEventConverter {

    /**
     * Both callbacks receive the event's bundle as the event returns it, and implementers read the
     * attribute keys noted on each case, such as screen.name or search.term.
     */
    interface Listener {
        void onUserAction(Bundle eventBundle, String eventType);

        void onNewScreenLoad(Bundle eventBundle);
    }

    /**
     * Written by setListener and read by processEvent without any locking.
     * AbstractAnalyticsComponent writes it before it submits any task, and submitting a task to an
     * executor orders that write before the task runs.
     */
    private Listener listener;

    /**
     * Replaces any earlier listener, and passing null makes the next recognised event throw
     * NullPointerException.
     */
    void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Link incoming AnalyticsEvents to the appropriate listener call.
     *
     * @param event An AnalyticsEvent object
     */
    void processEvent(AnalyticsEvent event) {
        // A switch on a String throws NullPointerException when the value is null, so an event
        // without a name fails at the switch below, on the worker thread, instead of being
        // ignored.
        String eventName = event.getName();
        Bundle eventBundle = event.getBundle();

        // Matching is exact and case-sensitive, so "Screen load" or "screen_load" matches no case
        // and is dropped.
        switch (eventName) {
            // This is the only case routed to onNewScreenLoad; "screen_viewed" further down is a
            // separate name and goes to onUserAction.
            case ("screen load"):
                //screen load - screen.name, section.level1, section.level2, section.level3, page.type, referring.screen
                listener.onNewScreenLoad(eventBundle);
                break;
            // From here down, each case passes its own label as the event type, so an event named
            // "checkout" becomes onUserAction(bundle, "checkout").
            case ("authentication logout"):
                //logout - user.authMethod, user.authBDU
                listener.onUserAction(eventBundle, "authentication logout");
                break;
            case ("authentication error"):
                //successful and unsuccessful authentication events - user.authLocation, user.authMethod, user.authBDU, event.authError, error.type
                listener.onUserAction(eventBundle, "authentication error");
                break;
            // AnalyticsHelper.getLoginBundleExtra fills event.authSuccess, user.authMethod,
            // user.authBDU, screen.name and screen.type for this name. For "authentication error"
            // it sets event.authError and error.type instead of event.authSuccess.
            case ("authentication success"):
                listener.onUserAction(eventBundle, "authentication success");
                break;
            case ("add to favourites"):
                //add to favourites
                listener.onUserAction(eventBundle, "add to favourites");
                break;
            case ("remove from favourites"):
                //remove from favourites
                listener.onUserAction(eventBundle, "remove from favourites");
                break;
            case ("episode list view"):
                //episode list view - show.name, show.season
                listener.onUserAction(eventBundle, "episode list view");
                break;
            case ("search results"):
                //search results - search.term, search.resultsCount, search.resultsFound
                listener.onUserAction(eventBundle, "search results");
                break;
            case ("download content start"):
                //start content download - event.downloadContentStart
                listener.onUserAction(eventBundle, "download content start");
                break;
            case ("download content complete"):
                //completed content download - event.downloadContentSuccess
                listener.onUserAction(eventBundle, "download content complete");
                break;
            case ("change playback language"):
                //change playback language  - media.id, show.episode, user.playbackLanguage
                listener.onUserAction(eventBundle, "change playback language");
                break;
            case ("change profile language"):
                //change profile language  - user.profileLanguage
                listener.onUserAction(eventBundle, "change profile language");
                break;
            // The watchlist names use underscores, while the favourites names above use spaces,
            // and each is its own event with its own type string.
            case ("added_to_watchlist"):
                listener.onUserAction(eventBundle, "added_to_watchlist");
                break;
            case ("removed_from_watchlist"):
                listener.onUserAction(eventBundle, "removed_from_watchlist");
                break;
            case ("searched"):
                //search text
                listener.onUserAction(eventBundle, "searched");
                break;
            case ("search performed"):
                //search text
                listener.onUserAction(eventBundle, "search performed");
                break;
            case ("search intent shown"):
                //search text
                listener.onUserAction(eventBundle, "search intent shown");
                break;
            case ("search abandoned"):
                //search text
                listener.onUserAction(eventBundle, "search abandoned");
                break;
            case ("search result selected"):
                //search text
                listener.onUserAction(eventBundle, "search result selected");
                break;
            case ("profile_added"):
                //profile added event
                listener.onUserAction(eventBundle, "profile_added");
                break;
            case ("profile_removed"):
                //profile removed event
                listener.onUserAction(eventBundle, "profile_removed");
                break;
            case ("profile_switched"):
                //profile switched event
                listener.onUserAction(eventBundle, "profile_switched");
                break;
            case ("profile_edited"):
                //profile edited event
                listener.onUserAction(eventBundle, "profile_edited");
                break;
            case ("signed in"):
                //signed in event
                listener.onUserAction(eventBundle, "signed in");
                break;
            case ("shelf_opened"):
                listener.onUserAction(eventBundle, "shelf_opened");
                break;
            case ("shelf_content_viewed"):
                listener.onUserAction(eventBundle, "shelf_content_viewed");
                break;
            case ("screen_viewed"):
                listener.onUserAction(eventBundle, "screen_viewed");
                break;
            case ("user_signed_up"):
                listener.onUserAction(eventBundle, "user_signed_up");
                break;
            case ("cta_clicked"):
                listener.onUserAction(eventBundle, "cta_clicked");
                break;
            case ("app_menu_sign_in_cta_clicked"):
                listener.onUserAction(eventBundle, "app_menu_sign_in_cta_clicked");
                break;
            case ("app_menu_create_account_cta_clicked"):
                listener.onUserAction(eventBundle, "app_menu_create_account_cta_clicked");
                break;
            case ("explainer_page_create_account_cta_clicked"):
                listener.onUserAction(eventBundle, "explainer_page_create_account_cta_clicked");
                break;
            case ("explainer_page_dtc_sign_in_cta_clicked"):
                listener.onUserAction(eventBundle, "explainer_page_dtc_sign_in_cta_clicked");
                break;
            case ("explainer_page_bdu_sign_in_cta_clicked"):
                listener.onUserAction(eventBundle, "explainer_page_bdu_sign_in_cta_clicked");
                break;
            case ("explainer_page_faq_cta_clicked"):
                listener.onUserAction(eventBundle, "explainer_page_faq_cta_clicked");
                break;
            case ("subscription_modify_plan_selected"):
                listener.onUserAction(eventBundle, "subscription_modify_plan_selected");
                break;
            case ("subscription_modify_plan_completed"):
                listener.onUserAction(eventBundle, "subscription_modify_plan_completed");
                break;
            case ("checkout"):
                listener.onUserAction(eventBundle, "checkout");
                break;
            case ("purchase"):
                listener.onUserAction(eventBundle, "purchase");
                break;
            // This label contains a dot and no space, and it is matched literally like the others.
            case ("event.purchasecomplete"):
                listener.onUserAction(eventBundle, "event.purchasecomplete");
                break;
        }
    }
}
