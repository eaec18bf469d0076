/*
 * Builds the preview overlay view model from player state, the thumbnail URL, brand images, the
 * play callback and a title factory. It then binds the view model's hidden property to
 * previewOverlayHidden, because the view model's constructor does not accept that stream.
 */
package ca.zenvazo.jasper.viewmodels.player.preview

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.preview.impl.JasperPreviewOverlayViewModelImpl
import com.dralanor.trikot.kword.I18N
import org.reactivestreams.Publisher

class JasperPreviewOverlayComponent(
    i18n: I18N,
    playerState: Publisher<JasperPlayerState>,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    previewOverlayHidden: Publisher<Boolean>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playButtonAction: () -> Unit,
    overlayTitleViewModelFactory: JasperOverlayTitleViewModelFactory
) {
    /**
     * Because this is a val, one instance is created per component and exposed for the component's
     * lifetime. The remaining arguments are passed straight through in constructor order.
     */
    val viewModel: JasperPreviewOverlayViewModelImpl = JasperPreviewOverlayViewModelImpl(
        i18n,
        playerState,
        thumbnailUrl,
        brandImageFlowProvider,
        playButtonAction,
        overlayTitleViewModelFactory
    )
        .apply { hidden = previewOverlayHidden }
}
