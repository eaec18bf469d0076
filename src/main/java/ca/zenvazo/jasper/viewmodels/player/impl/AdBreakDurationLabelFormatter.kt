/*
 * Formats an ad break length given in whole seconds as a timestamp label, in the same way as the
 * current-time formatter.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.utils.toTimestampLabel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object AdBreakDurationLabelFormatter : ((Long) -> String) {
    override fun invoke(value: Long): String =
        value.toDuration(DurationUnit.SECONDS).toTimestampLabel()
}
