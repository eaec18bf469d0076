package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import com.dralanor.trikot.kword.I18N

/**
 * What a player's views need while its content is cast from a web player.
 */
interface JasperWebCastDependenciesProvider {
    val castRemoteUseCase: JasperCastRemoteUseCase
    val upNextUseCase: JasperWebCastUpNextUseCase
    val skipItemsUseCase: JasperWebCastSkipBreaksUseCase
    val episodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase

    fun webCastPlayerOverlayViewModelFactory(i18n: I18N, player: JasperKorePlayer): JasperWebCastControlOverlayViewModelFactory
}
