/*
 * Chooses the thumbnail source. On web it uses the cast use case's image URL; otherwise it uses
 * the thumbnail URL from the view model's up-next metadata. Either way the URL is wrapped as an
 * image flow.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageFlow
import org.reactivestreams.Publisher

internal class ThumbnailImageFlowSelector(
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    private val viewModel: UpNextOverlayViewModelImpl
) : (Boolean) -> Publisher<ImageFlow> {

    override fun invoke(isWeb: Boolean): Publisher<ImageFlow> = if (isWeb) {
        webCastUpNextUseCase.imageUrl
            .map(
                UpNextImageUrlFlowMapper
            )
    } else {
        viewModel.upNextMetadata
            .filterIsData()
            .map(
                UpNextMetadataFlowMapper
            )
    }
}
