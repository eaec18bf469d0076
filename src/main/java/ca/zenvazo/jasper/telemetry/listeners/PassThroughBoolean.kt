/*
 * Identity function on Booleans: true yields true and false yields false.
 */
package ca.zenvazo.jasper.telemetry.listeners

internal object PassThroughBoolean : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
