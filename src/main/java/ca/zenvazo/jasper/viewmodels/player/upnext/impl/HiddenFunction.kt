/*
 * Chooses the hidden-state stream by cast mode, taking the web-cast use case's flag when casting
 * and otherwise inverting the show-up-next stream.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import org.reactivestreams.Publisher

internal class HiddenFunction(
    private val webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    private val shouldShowUpNext: Publisher<Boolean>
) : (Boolean) -> Publisher<Boolean> {

    override fun invoke(isWebCast: Boolean): Publisher<Boolean> {
        return if (isWebCast) {
            webCastUpNextUseCase.hidden
        } else {
            // Starting with true keeps the overlay hidden until the show flag first emits.
            shouldShowUpNext.reverse().startWith(true)
        }
    }
}
