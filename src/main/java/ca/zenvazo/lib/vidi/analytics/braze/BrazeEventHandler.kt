/*
 * Logs one Braze custom event per milestone: watched at 75 and played for any other value, with
 * properties read from the heartbeat bundle by getEventProperties.
 */
package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle

import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_PLAYED
import ca.zenvazo.lib.vidi.analytics.braze.Constants.EVENT_WATCHED
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75

import com.appboy.Appboy

internal class BrazeEventHandler(private val brazeInstance: Appboy) {

    fun onMilestone(milestone: Int, bundle: Bundle) {
        brazeInstance.logCustomEvent(milestone.getEvent(), bundle.getEventProperties())
    }

    private fun Int.getEvent() = if (this == MILESTONE_75) EVENT_WATCHED else EVENT_PLAYED
}
