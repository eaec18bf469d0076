/*
 * Sends app analytics to Facebook app events through one AppEventsLogger, with parameters built by
 * ScreenAnalyticsData using an underscore delimiter. User actions keep their own name unless the
 * switch renames or drops them. Screen loads ignore any screen name and all share one event name.
 */
package awl.application.analytics;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import com.facebook.appevents.AppEventsLogger;

import javax.inject.Inject;

/**
 * Forwards analytics events to Facebook app events, mapping some event names to FB events
 * and reporting every screen load as a content view
 */
public class FacebookAnalyticsComponent extends AbstractAnalyticsComponent {

    private static final String FB_APP_EVENT_CONTENT_VIEW = "Content View";
    private static final String FB_APP_EVENT_ADD_TO_WATCHLIST = "Add to Wishlist";
    private static final String FB_APP_EVENT_SEARCH = "Search"; // FB has a reserved standard event for search


    private AppEventsLogger logger;


    @Inject
    public FacebookAnalyticsComponent(Display display,
                                      Context context,
                                      AuthManager authManager,
                                      VideoEntitlementsManager videoEntitlementsManager){
        super(display, authManager, videoEntitlementsManager);
        // The logger is created once from the injected context, and both callbacks log through it.
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void onUserAction(Bundle bundle, String eventName) {
        ScreenAnalyticsData data = new ScreenAnalyticsData(display,
                bundle,
                "_",
                authManager);

        // Names that match no case pass through unchanged, for example "signed in". A null
        // eventName throws NullPointerException, because Java switches on a String value.
        switch (eventName) {
            case Event.SEARCH_RESULTS:
                eventName = FB_APP_EVENT_SEARCH;
                break;
            case Event.SHOW_ACTION_ADD_WATCHLIST:
            case Event.PROFILE_LANGUAGE_CHANGED:
            case Event.PLAYBACK_LANGUAGE_CHANGED:
                return; // not reported to Facebook events
        }

        logger.logEvent(eventName, data.toBundle());
    }

    @Override
    public void onNewScreenLoad(final Bundle bundle) {
        ScreenAnalyticsData data = new ScreenAnalyticsData(display,
                bundle,
                "_",
                authManager);

        // Bundle content becomes event parameters, so different screens are told apart only by the
        // data and not by the event name.
        logger.logEvent(FB_APP_EVENT_CONTENT_VIEW, data.toBundle());
    }

}
