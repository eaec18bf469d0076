/*
 * Routes analytics events to components by event name, and fans out ad-manager and
 * player-preparation notifications to listeners. When a component is added, it is indexed under
 * each event name it reports as supported. pushEvent copies an event's data, merges the shared
 * extras over it, and hands a new event only to the components indexed under that name. Extras
 * accumulate across setExtras calls and travel with every later event.
 */
package ca.zenvazo.lib.shared.analytics.manager;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.Player;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public class DefaultAnalyticsManager implements AnalyticsManager {
  /**
   * Copy-on-write lists let a listener register or unregister while a notification loop runs,
   * because each loop iterates a snapshot.
   */
  private List<ImaMetricsListener> imaMetricsListeners;
  private List<ExoPlayerListener> exoPlayerListeners;

  private Bundle extras;
  /**
   * Maps each event name to the components that declared support for it; a component supporting
   * two names sits in both lists.
   */
  private Map<String, List<AnalyticsComponent>> eventComponentMap;

  public DefaultAnalyticsManager() {
    imaMetricsListeners = new CopyOnWriteArrayList<>();
    exoPlayerListeners = new CopyOnWriteArrayList<>();
    init();
  }

  /**
   * Does the same setup as the no-argument constructor, then merges the given bundle into the
   * fresh extras; a null bundle leaves extras empty.
   */
  @Deprecated
  public DefaultAnalyticsManager(Bundle bundle) {
    imaMetricsListeners = new CopyOnWriteArrayList<>();
    exoPlayerListeners = new CopyOnWriteArrayList<>();
    init();
    setExtras(bundle);
  }

  private void init() {
    eventComponentMap = new HashMap<>();
    extras = new Bundle();
  }

  /**
   * Dispatch the event, merged with the extras, to the components registered for its name.
   *
   * @param event event as an object
   */
  public void pushEvent(AnalyticsEvent event) {
    if (event == null) {
      return;
    }

    // Event data goes in first and extras second, so extras win on a shared key: an event with
    // screen=home and extras with screen=player dispatches screen=player.
    Bundle bundle = new Bundle();
    bundle.putAll(event.getBundle());
    if (extras != null) {
      bundle.putAll(extras);
    }

    String eventName = event.getName();

    // Components receive a new event carrying the merged copy, and this method never writes to the
    // caller's event bundle.
    AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName, bundle);

    // An event whose name has no registered component is dropped without notice.
    if (eventComponentMap.containsKey(eventName)) {
      List<AnalyticsComponent> analyticsComponentList = eventComponentMap.get(eventName);
      if (analyticsComponentList != null) {
        for (AnalyticsComponent component : analyticsComponentList) {
          component.onEventPosted(analyticsEvent);
        }
      }
    }
  }

  /**
   * Map analytics component to specific events. By doing so we reduce the amount of components
   * that are sent analytics events.
   * @param component component to register
   */
  @Override
  public void addAnalyticsComponent(AnalyticsComponent component) {
    if (component != null && component.getSupportedEvents() != null) {
      List<String> supportedEvents = component.getSupportedEvents();
      for (String eventName : supportedEvents) {
        List<AnalyticsComponent> componentList;
        // An existing list is reused, and the contains check keeps a component added twice from
        // being listed twice; put is needed only for a new list.
        if (eventComponentMap.containsKey(eventName)) {
          componentList = eventComponentMap.get(eventName);
        } else {
          componentList = new CopyOnWriteArrayList<>();
        }
        if (componentList != null && !componentList.contains(component)) {
          componentList.add(component);
          eventComponentMap.put(eventName, componentList);
        }
      }
    }
  }

  /**
   * Remove analytics component
   * @param component component to unregister
   */
  @Override
  public void removeAnalyticsComponent(AnalyticsComponent component) {
    if (component == null) {
      return;
    }
    // This uses the component's current supported events, so a name it no longer reports keeps it
    // registered there.
    List<String> supportedEvents = component.getSupportedEvents();
    if (supportedEvents == null) {
      return;
    }
    for (String onSupportedEvent : supportedEvents) {
      if (!eventComponentMap.containsKey(onSupportedEvent)) {
        continue;
      }

      List<AnalyticsComponent> componentList = eventComponentMap.get(onSupportedEvent);
      if (componentList != null) {
        // Removing inside this loop is allowed because the lists built by addAnalyticsComponent
        // are copy-on-write and the loop reads a snapshot. An emptied list stays in the map, so
        // pushEvent then reaches nobody for that name.
        for (AnalyticsComponent registeredComponent : componentList) {
          if (registeredComponent.equals(component)) {
            componentList.remove(component);
            break;
          }
        }
      }
    }
  }

  /**
   * Bundle of extras that should be sent with every pushed event.
   * @param extras additional info to be appended
   */
  public void setExtras(Bundle extras) {
    // Merges rather than replaces: keys accumulate across calls, a repeated key takes the newest
    // value, and null is ignored.
    if (extras != null) {
      this.extras.putAll(extras);
    }
  }

  /**
   * Get extras to be appended
   */
  public Bundle getExtras() {
    // Returns the live bundle, so changes made through it reach every later pushed event.
    return extras;
  }

  public void onNewAdsManager(AdsManager adsManager, View view) {
    // Passes the same ad manager and view to each listener in registration order.
    for (ImaMetricsListener listener : imaMetricsListeners) {
      listener.onManagerChanged(adsManager, view);
    }
  }

  @Override
  public void addImaMetricsListener(ImaMetricsListener listener) {
    // Adding the same listener twice keeps one entry, so it is notified once.
    if (!imaMetricsListeners.contains(listener)) {
      imaMetricsListeners.add(listener);
    }
  }

  @Override
  public void removeImaMetricsListener(ImaMetricsListener listener) {
    imaMetricsListeners.remove(listener);
  }

  public void onPreparePlayer(Player player, Uri uri) {
    for (ExoPlayerListener listener : exoPlayerListeners) {
      listener.onPreparePlayer(player, uri);
    }
  }

  @Override
  public void addExoPlayerListener(ExoPlayerListener listener) {
    if (!exoPlayerListeners.contains(listener)) {
      exoPlayerListeners.add(listener);
    }
  }

  @Override
  public void removeExoPlayerListener(ExoPlayerListener listener) {
    exoPlayerListeners.remove(listener);
  }
}
