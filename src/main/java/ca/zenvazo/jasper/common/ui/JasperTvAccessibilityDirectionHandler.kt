package ca.zenvazo.jasper.common.ui

/**
 * A TV view that, while accessibility is on, consumes a focus direction itself (a seek bar moving
 * its position) instead of letting focus move to the next view.
 */
interface JasperTvAccessibilityDirectionHandler {
    /**
     * Returns true when the direction was handled and focus must stay where it is.
     */
    fun handleAccessibilityCustomDirection(direction: Int): Boolean
}
