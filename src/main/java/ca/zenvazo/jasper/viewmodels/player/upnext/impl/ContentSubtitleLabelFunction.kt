/*
 * Picks the source of the up-next subtitle text by cast mode. During a web cast the web-cast use
 * case supplies it. Otherwise it comes from the view model's metadata stream, which keeps only
 * data states and formats each one.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

internal class ContentSubtitleLabelFunction(
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val i18N: I18N) : (Boolean) -> Publisher<String> {
    override fun invoke(isWebCast: Boolean): Publisher<String> {
        return if (isWebCast) {
            webCastUpNextUseCase.contentSubtitle
        } else {
            viewModel.upNextMetadata.filterIsData().map(ContentSubtitleFormatterFunction(i18N))
        }
    }
}
