package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.utils.toTimestampLabel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Ad break times are whole seconds; e.g. 75 gives 01:15.
 */
internal fun Long.toTimestamp(): String = toDuration(DurationUnit.SECONDS).toTimestampLabel()
