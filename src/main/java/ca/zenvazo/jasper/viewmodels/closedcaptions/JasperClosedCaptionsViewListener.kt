/*
 * Callback telling a view when closed-caption availability turns on or off.
 */
package ca.zenvazo.jasper.viewmodels.closedcaptions

interface JasperClosedCaptionsViewListener {
    fun closedCaptionsAvailabilityDidChange(isAvailable: Boolean)
}
