/*
 * Turns breaks and caption positions into string context maps for the interaction factory; JvmName
 * sets the class name Java sees.
 */
@file:JvmName("UserInteractionFactoryKt")

package ca.zenvazo.jasper.player.userinteraction

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.utils.toTimestampLabel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * start and end count as seconds, so a break from 30 to 90 becomes 30 s and 90 s before labelling.
 */
internal fun JasperBreak.toContext() =
    mapOf(
        JasperUserInteractionContextKeys.START_TIMESTAMP to this.start.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
        JasperUserInteractionContextKeys.END_TIMESTAMP to this.end.toDuration(DurationUnit.SECONDS).toTimestampLabel(),
    )

/**
 * Null coordinates give an empty map instead of four zeros, while a single null edge becomes "0".
 */
internal fun JasperClosedCaptionsPosition.toContext(): Map<String, String> =
    coordinates?.let {
        mapOf(
            JasperUserInteractionContextKeys.POSITION_LEFT to it.left.valueOrZero(),
            JasperUserInteractionContextKeys.POSITION_RIGHT to it.right.valueOrZero(),
            JasperUserInteractionContextKeys.POSITION_TOP to it.top.valueOrZero(),
            JasperUserInteractionContextKeys.POSITION_BOTTOM to it.bottom.valueOrZero(),
        )
    } ?: mapOf()

/**
 * For example, 0.1f gives "0.1" and null gives "0".
 */
private fun Float?.valueOrZero() : String = this?.toString() ?: "0"
