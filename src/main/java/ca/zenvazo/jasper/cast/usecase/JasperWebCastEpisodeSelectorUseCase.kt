package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.cast.JasperCastContentItem
import org.reactivestreams.Publisher

/**
 * Plays the episode picked in the episode selector on the receiver a web player casts to.
 */
interface JasperWebCastEpisodeSelectorUseCase {
    val castContentItem: Publisher<JasperCastContentItem>
    fun updateCastContent(castRequest: CastRequest)
}
