package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import org.reactivestreams.Publisher

/**
 * The skip intro / recap button of content cast from a web player.
 */
interface JasperWebCastSkipBreaksUseCase {
    val skipItem: Publisher<JasperCastSkipItem>
    val progressInMs: Publisher<Long>

    fun skipBreak()
}
