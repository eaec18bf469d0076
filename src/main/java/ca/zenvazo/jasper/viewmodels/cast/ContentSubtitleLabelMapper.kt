/*
 * Yields a Boolean stream for the subtitle label. It is constant true once the cast session has
 * ended; otherwise it is true or false as the label's text publisher emits blank or non-blank
 * text.
 */
package ca.zenvazo.jasper.viewmodels.cast

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

internal class ContentSubtitleLabelMapper(private val label: MutableLabelViewModel) : (Boolean) -> Publisher<Boolean> {
    override fun invoke(isCastSessionEnded: Boolean) = if (isCastSessionEnded) {
        just(true)
    } else {
        label.text.map(ContentSubtitleBlankMapper)
    }
}
