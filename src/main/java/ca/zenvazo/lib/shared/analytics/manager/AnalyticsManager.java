/*
 * Declares the contract for sending analytics events, enriched with shared extras, to registered
 * components, and for relaying ad-manager and player-preparation notifications to listeners. The
 * two nested callback interfaces are what those relay methods notify.
 */
package ca.zenvazo.lib.shared.analytics.manager;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;

import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.android.exoplayer2.Player;

/**
 * Manager for analytics interactions.
 */
@Deprecated
public interface AnalyticsManager {

  void setExtras(Bundle extras);

  Bundle getExtras();

  void pushEvent(AnalyticsEvent event);

  void addAnalyticsComponent(AnalyticsComponent component);

  void removeAnalyticsComponent(AnalyticsComponent component);

  /**
   * The fully qualified parameter type is the same AdsManager that is imported above.
   */
  void onNewAdsManager(com.google.ads.interactivemedia.v3.api.AdsManager adsManager, View view);

  void addImaMetricsListener(ImaMetricsListener listener);

  void removeImaMetricsListener(ImaMetricsListener listener);

  void onPreparePlayer(Player player, Uri uri);

  void addExoPlayerListener(ExoPlayerListener listener);

  void removeExoPlayerListener(ExoPlayerListener listener);

  /**
   * Callback for each ad manager passed to onNewAdsManager.
   */
  interface ImaMetricsListener {

    void onManagerChanged(AdsManager adsManager, View view);
  }

  /**
   * Callback for each player and URI passed to onPreparePlayer.
   */
  interface ExoPlayerListener {

    void onPreparePlayer(Player player, Uri uri);
  }

}
