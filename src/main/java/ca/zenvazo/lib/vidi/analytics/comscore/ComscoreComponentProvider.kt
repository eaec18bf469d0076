/*
 * Builds a Comscore analytics component, passing the debug flag on as its host debug switch.
 */
package ca.zenvazo.lib.vidi.analytics.comscore

import android.content.Context
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent

object ComscoreComponentProvider {
    fun buildComponent(context: Context, publisherId: String, isDebug: Boolean = false): AnalyticsComponent {
        return ComscoreAnalyticsComponent(context, publisherId, isDebug)
    }
}
