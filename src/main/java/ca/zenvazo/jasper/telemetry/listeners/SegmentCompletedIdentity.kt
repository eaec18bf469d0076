/*
 * Returns the completion flag unchanged: true stays true and false stays false.
 */
package ca.zenvazo.jasper.telemetry.listeners

private val SegmentCompletedIdentity: (Boolean) -> Boolean =
    { isCompleted ->
        isCompleted
    }
