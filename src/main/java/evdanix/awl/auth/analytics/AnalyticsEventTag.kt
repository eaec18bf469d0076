/*
 * Holds analytics string tags; the builder uses AUTH_START as a Bundle key.
 */
package evdanix.awl.auth.analytics

object AnalyticsEventTag {
    val SCREEN_LOAD = "screen load"
    const val SIGNED_IN = "signed in"
    var AUTH_START = "event.authStart"
    var AUTH_SUCCESS = "authentication success"
    var AUTH_ERROR = "authentication error"
}
