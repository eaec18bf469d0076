/*
 * Returns its Boolean input unchanged, so true passes and false fails.
 */
package ca.zenvazo.jasper.telemetry.listeners

internal object SessionStartedPredicate :
    Function1<Boolean, Boolean> by({ it })
