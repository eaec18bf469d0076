/*
 * Holds a break's skip message, visibility and timing, and maps the message, ignoring case, to the
 * intro or recap string resource, or to null for any other message.
 */
package ca.zenvazo.lib.vidi.player.metadata

import androidx.annotation.StringRes
import ca.zenvazo.lib.vidi.player.R
import java.io.Serializable

data class CastBreakInfo(
    val skipMessage: String,
    val isVisible: Boolean,
    val startTime: Int,
    val hideTime: Int,
    val inSkipZone: Boolean,
    val endTime: Int
) : Serializable {
    @get:StringRes val typeId: Int?
        get() {
            var typeId: Int? = null
            when (skipMessage.lowercase()) {
                "skipintro" -> typeId = R.string.intro
                "skiprecap" -> typeId = R.string.recap
            }
            return typeId
        }
}
