/*
 * Builds the cast button action from the current casting flag and cast connection state.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class CastButtonActionFactory(
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    private val viewModel: JasperPlayerAdOverlayViewModelImpl
) : ((Pair<Boolean, JasperCastState>) -> ViewModelAction) {
    override fun invoke(value: Pair<Boolean, JasperCastState>): ViewModelAction {
        val (isCurrentlyCasting, connectionState) = value

        // Both values are captured when the action is built, so each new pair emitted upstream
        // needs a new action for the click handler to see current values.
        return ViewModelAction(
            CastButtonClickHandler(
                isCurrentlyCasting,
                castRemoteUseCase,
                connectionState,
                viewModel
            )
        )
    }
}
