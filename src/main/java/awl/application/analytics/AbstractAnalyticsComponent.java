/*
 * Base for analytics sinks. Events that arrive through onEventPosted are handed to a two-thread
 * pool, where the shared AnalyticsEventConverter sorts them by name. The converter then calls back
 * onNewScreenLoad or onUserAction, which subclasses implement. The constructor makes this object
 * the converter's listener, so those callbacks run on pool threads, not on the posting thread.
 * getSupportedEvents lists the names the converter has a case for.
 */
package awl.application.analytics;

import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractAnalyticsComponent implements AnalyticsComponent, AnalyticsEventConverter.Listener {

    /**
     * Each instance gets two threads. Two events posted back to back can be converted at the same
     * time and reach the listener in either order, so subclass callbacks must cope with concurrent
     * calls.
     */
    protected final ExecutorService executorService = Executors.newFixedThreadPool(2);
    protected final AnalyticsEventConverter eventConverter = new AnalyticsEventConverter();

    protected final Display display;
    protected final AuthManager authManager;
    protected final VideoEntitlementsManager entitlementsManager;

    protected AbstractAnalyticsComponent(final Display display, final AuthManager authManager, final VideoEntitlementsManager entitlementsManager) {
        // Field initializers have already created eventConverter by this point. Registering this
        // object before any event arrives keeps processEvent from dereferencing a null listener.
        this.eventConverter.setListener(this);
        this.display = display;
        this.authManager = authManager;
        this.entitlementsManager = entitlementsManager;
    }

    @Override
    public void onEventPosted(final AnalyticsEvent event) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                eventConverter.processEvent(event);
            }
        });
    }

    @Override
    public List<String> getSupportedEvents() {
        // Each name here matches one case in AnalyticsEventConverter.processEvent. A name added
        // here without a matching case there is accepted and then dropped by its default branch.
        return Arrays.asList(
                "screen load",
                "authentication error",
                "authentication success",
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
                "profile_added",
                "profile_removed",
                "profile_switched",
                "profile_edited",
                "signed in"
        );
    }

}
