/*
 * Receives analytics events from the shared analytics plugin and accepts only a fixed set of event
 * names. Each accepted event is handed to one background thread, where AnalyticsEventConverter
 * turns it into a call back on this object's onNewScreenLoad or onUserAction. Subclasses supply
 * those two callbacks and can read the display and session manager kept here. The converter's
 * listener is this instance and is set in the constructor.
 */
package evdanix.awl.tv.analytics;

import android.view.Display;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import evdanix.alexandria.core.session.SessionManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Abstraction of an analytics component that provides some functionality
 * that may be shared across several implementations, like the event converter.
 */
public abstract class AbstractAnalyticsComponent implements AnalyticsComponent, AnalyticsEventConverter.Listener {

    /**
     * Kept for subclasses; this class does not read it or the session manager itself.
     */
    protected final Display display;
    protected final SessionManager sessionManager;
    /**
     * A single worker thread, so events are converted one at a time and reach the listener in
     * the order they were posted in.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final AnalyticsEventConverter eventConverter = new AnalyticsEventConverter();

    protected AbstractAnalyticsComponent(Display display, SessionManager sessionManager) {
        // This runs before any event can reach the converter, because the converter is private and
        // only onEventPosted calls processEvent, so processEvent never sees a null listener from
        // this class.
        eventConverter.setListener(this);
        this.display = display;
        this.sessionManager = sessionManager;
    }

    @Override
    public void onEventPosted(AnalyticsEvent event) {
        // Returns at once, and the conversion and listener callback run later on the worker
        // thread, so subclass callbacks must not assume they run on the thread that posted the
        // event.
        executorService.execute(() -> eventConverter.processEvent(event));
    }

    @Override
    public List<String> getSupportedEvents() {
        // Each name must match a case in AnalyticsEventConverter.processEvent exactly, spaces,
        // underscores and dots included. A name listed here without a case would be accepted and
        // then silently dropped there. A new fixed-size list is built on every call.
        return Arrays.asList(
                "screen load",
                "authentication error",
                "authentication success",
                "authentication logout",
                "add to favourites",
                "remove from favourites",
                "episode list view",
                "search results",
                "download content start",
                "download content complete",
                "change playback language",
                "change profile language",
                "added_to_watchlist",
                "removed_from_watchlist",
                "searched",
                "search performed",
                "search intent shown",
                "search abandoned",
                "search result selected",
                "profile_added",
                "profile_removed",
                "profile_switched",
                "profile_edited",
                "signed in",
                "shelf_opened",
                "shelf_content_viewed",
                "screen_viewed",
                "user_signed_up",
                "cta_clicked",
                "app_menu_sign_in_cta_clicked",
                "app_menu_create_account_cta_clicked",
                "explainer_page_create_account_cta_clicked",
                "explainer_page_dtc_sign_in_cta_clicked",
                "explainer_page_bdu_sign_in_cta_clicked",
                "explainer_page_faq_cta_clicked",
                "subscription_modify_plan_selected",
                "subscription_modify_plan_completed",
                "checkout",
                "purchase",
                "event.purchasecomplete");
    }
}
