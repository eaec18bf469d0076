/*
 * Returns the start flag unchanged: true stays true and false stays false.
 */
package ca.zenvazo.jasper.telemetry.listeners

private val SegmentStartedIdentity: (Boolean) -> Boolean =
    {
            isStarted ->
        isStarted
    }
