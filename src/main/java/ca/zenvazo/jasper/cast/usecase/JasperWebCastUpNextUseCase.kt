package ca.zenvazo.jasper.cast.usecase

import org.reactivestreams.Publisher

/**
 * The up next banner of content cast from a web player: what comes next and the two answers.
 */
interface JasperWebCastUpNextUseCase {
    val hidden: Publisher<Boolean>
    val contentTitle: Publisher<String>
    val contentSubtitle: Publisher<String>
    val imageUrl: Publisher<String>

    fun playNextContent()
    fun stopNextContent()
}
