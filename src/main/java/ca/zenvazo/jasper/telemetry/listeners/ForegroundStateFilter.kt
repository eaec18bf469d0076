/*
 * Gives true only for ApplicationState.FOREGROUND and false for every other state.
 */
package ca.zenvazo.jasper.telemetry.listeners

import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

private val ForegroundStateFilter: (ApplicationState) -> Boolean =
    { state ->
        state == ApplicationState.FOREGROUND
    }
