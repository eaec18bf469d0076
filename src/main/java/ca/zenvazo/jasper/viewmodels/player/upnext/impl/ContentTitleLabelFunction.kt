/*
 * Chooses the up-next title stream by cast mode. The web-cast use case supplies it directly.
 * Otherwise the view model's metadata stream is filtered to data states and mapped to their
 * titles, with empty text for a missing title.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

internal class ContentTitleLabelFunction(
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    private val viewModel: UpNextOverlayViewModelImpl) : (Boolean) -> Publisher<String> {
    override fun invoke(isWebCast: Boolean): Publisher<String> {
        return if (isWebCast) {
            webCastUpNextUseCase.contentTitle
        } else {
            viewModel.upNextMetadata.filterIsData().map(ContentTitleFormatterFunction)
        }
    }
}
