/*
 * Exposes a stream telling the TV player which background overlay to draw.
 */
package ca.zenvazo.jasper.viewmodels.player.backgroundhandler

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface JasperTvBackgroundOverlayViewModel : ViewModel {
    val backgroundState: Publisher<TvBackgroundOverlayState>
}
