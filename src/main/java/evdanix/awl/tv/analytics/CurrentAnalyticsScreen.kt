/*
 * Process-wide mutable holder for the current screen name, starting at HOME.
 */
package evdanix.awl.tv.analytics

object CurrentAnalyticsScreen {

    var currentScreen: String = AnalyticsScreenTag.HOME

}
