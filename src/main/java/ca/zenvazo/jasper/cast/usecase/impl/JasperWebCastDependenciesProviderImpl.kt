/*
 * Adapts one cast remote into the up next, skip break and episode selector use cases and the web
 * cast overlay factory, with no state of its own. Each stream is either the remote's own publisher
 * passed through or mapped from it, and each action calls the matching remote method. All three
 * objects and every factory share the single castRemoteUseCase given to the constructor. The
 * objects are built once, with the provider, so they read the remote's publishers only at that
 * moment.
 */
package ca.zenvazo.jasper.cast.usecase.impl

import ca.zenvazo.jasper.cast.usecase.CastRequest
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastDependenciesProvider
import ca.zenvazo.jasper.cast.usecase.JasperWebCastEpisodeSelectorUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastSkipBreaksUseCase
import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.viewmodels.player.control.factory.JasperWebCastControlOverlayViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.control.factory.impl.JasperWebCastControlOverlayViewModelFactoryImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * While the player's content is cast, its banners and controls follow the receiver through the
 * cast remote: the up next banner shows the receiver's next content, the skip button its skip
 * zone, and a picked episode is cast.
 */
class JasperWebCastDependenciesProviderImpl(
    override val castRemoteUseCase: JasperCastRemoteUseCase
) : JasperWebCastDependenciesProvider {

    /**
     * Built once per provider; its four streams each map the same upNextItem publisher, so one
     * item update changes the visibility, title, subtitle and image together.
     */
    override val upNextUseCase: JasperWebCastUpNextUseCase = object : JasperWebCastUpNextUseCase {
        // An inactive up next item gives true, hiding the banner; an active one shows it.
        override val hidden: Publisher<Boolean> = castRemoteUseCase.upNextItem.map { !it.isActive }
        override val contentTitle: Publisher<String> = castRemoteUseCase.upNextItem.map { it.contentName }
        override val contentSubtitle: Publisher<String> = castRemoteUseCase.upNextItem.map { it.episodeInfo }
        override val imageUrl: Publisher<String> = castRemoteUseCase.upNextItem.map { it.imageUrl }

        // Both actions only forward to the remote; the banner's state changes only when the remote
        // emits a new upNextItem.
        override fun playNextContent() = castRemoteUseCase.playNextContent()

        override fun stopNextContent() = castRemoteUseCase.stopNextContent()
    }

    override val skipItemsUseCase: JasperWebCastSkipBreaksUseCase = object : JasperWebCastSkipBreaksUseCase {
        // The remote's own publishers are returned as is, not wrapped, so the skip button sees
        // exactly the skip zone and progress the remote emits.
        override val skipItem: Publisher<JasperCastSkipItem> = castRemoteUseCase.skipItem
        override val progressInMs: Publisher<Long> = castRemoteUseCase.progressInMs

        override fun skipBreak() = castRemoteUseCase.skipBreak()
    }

    override val episodeSelectorUseCase: JasperWebCastEpisodeSelectorUseCase = object : JasperWebCastEpisodeSelectorUseCase {
        // The type follows castReceiverContentItem on the remote.
        override val castContentItem = castRemoteUseCase.castReceiverContentItem

        // Picking an episode sends the request to the remote to be cast.
        override fun updateCastContent(castRequest: CastRequest) {
            castRemoteUseCase.castContent(castRequest)
        }
    }

    /**
     * Each call builds a new factory around the given i18n and player and the shared remote.
     */
    override fun webCastPlayerOverlayViewModelFactory(i18n: I18N, player: JasperKorePlayer): JasperWebCastControlOverlayViewModelFactory =
        JasperWebCastControlOverlayViewModelFactoryImpl(i18n, player, castRemoteUseCase)
}
