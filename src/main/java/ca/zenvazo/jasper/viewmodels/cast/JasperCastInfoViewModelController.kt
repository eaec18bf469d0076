/*
 * Builds the info overlay for the item being cast. It combines the cast metadata stream with a
 * configuration flag in JasperInfoOverlayViewModelImpl and routes the overlay's close action to
 * the navigation delegate, which is also called when the device turns landscape.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.isInvalidSeasonTrimEnabled
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModelImpl

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map

class JasperCastInfoViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider,
    platform: JasperPlatform
) : JasperBaseViewModelController<JasperCastInfoNavigationDelegate, JasperInfoOverlayViewModel>() {

    /**
     * Re-emits the season-trim flag each time the configuration emits.
     */
    private val isInvalidSeasonTrimEnabled = configurationUseCase.configuration.map {
        it.playerConfiguration.isInvalidSeasonTrimEnabled
    }

    /**
     * Passing ::closeOverlayAction makes the overlay's own close go through the navigation
     * delegate, which does nothing while the delegate is null.
     */
    override val viewModel =
        JasperInfoOverlayViewModelImpl(
            i18N,
            platform,
            castRemoteUseCase.contentMetadata,
            isInvalidSeasonTrimEnabled,
            ::closeOverlayAction,
            brandImageFlowProvider
        )

    fun closeOverlayAction() {
        navigationDelegate?.close()
    }

    fun onOrientationChanged(isLandscape: Boolean) {
        // Only landscape closes the overlay, and portrait changes are ignored.
        if (isLandscape) {
            navigationDelegate?.close()
        }
    }
}
