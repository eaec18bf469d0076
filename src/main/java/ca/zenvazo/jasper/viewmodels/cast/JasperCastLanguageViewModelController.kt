/*
 * Builds the cast language overlay from the generic overlay implementation, giving it the cast
 * track sources, a cast-specific dependencies provider and a close callback routed to the
 * navigation delegate.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperCastLanguageOverlayViewModelDependenciesProviderImpl
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperLanguageOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N

/**
 * Controller for the language selection overlay during Chromecast playback.
 *
 * Audio and text tracks are sourced from [JasperCastRemoteUseCase].
 */
class JasperCastLanguageViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase
) : JasperBaseViewModelController<
    JasperCastLanguageNavigationDelegate,
    JasperLanguageOverlayViewModel
    >() {

    // Declared before viewModel on purpose: Kotlin runs property initializers in order, so moving
    // these below it would hand the view model uninitialized (null) track fields.
    private val audioTracks = castRemoteUseCase.audioTracks
    private val textTracks = castRemoteUseCase.textTracks

    // The final callback argument is an empty lambda, so that hook does nothing for cast.
    override val viewModel: JasperLanguageOverlayViewModel =
        JasperLanguageOverlayViewModelImpl(
            i18N,
            JasperCastLanguageOverlayViewModelDependenciesProviderImpl(
                castRemoteUseCase,
                configurationUseCase
            ),
            audioTracks,
            textTracks,
            this::closeAction,
            {}
        )

    // With no navigation delegate attached, the call is skipped and nothing closes.
    private fun closeAction() {
        navigationDelegate?.close()
    }
}
