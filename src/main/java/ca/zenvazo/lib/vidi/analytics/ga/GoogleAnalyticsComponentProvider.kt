/*
 * Creates GoogleAnalyticsComponent instances, each backed by a newly configured Tracker from the
 * GoogleAnalytics instance for the given context.
 */
package ca.zenvazo.lib.vidi.analytics.ga

import android.content.Context

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

object GoogleAnalyticsComponentProvider {

  private fun getTracker(
    context: Context,
    trackingId: String,
    anonymizeIp: Boolean = false,
    exceptionReporting: Boolean = true,
    autoActivityTracking: Boolean = true,
    sessionTimeout: Long = 1800, // 30 minutes
    sampleRate: Double = 100.0
  ): Tracker {
    // Each call makes a new Tracker and applies the listed defaults unless a caller passes other
    // values.
    return GoogleAnalytics.getInstance(context).newTracker(trackingId).apply {
      setAnonymizeIp(anonymizeIp)
      enableExceptionReporting(exceptionReporting)
      enableAutoActivityTracking(autoActivityTracking)
      setSessionTimeout(sessionTimeout)
      setSampleRate(sampleRate)
    }
  }

  /**
   * The tracking ID both creates the tracker and becomes trackerKey, so components made for the
   * same ID are equal.
   */
  fun getGoogleAnalyticsComponent(context: Context, tracker: String): GoogleAnalyticsComponent {
    return GoogleAnalyticsComponent(
      tracker = getTracker(context, tracker),
      trackerKey = tracker
    )
  }
}
