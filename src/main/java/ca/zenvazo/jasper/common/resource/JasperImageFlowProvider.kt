package ca.zenvazo.jasper.common.resource

import com.dralanor.trikot.viewmodels.ImageFlow

/**
 * Gives the image shown while a content image loads or when it has none; the brand may point it
 * at its own placeholder image.
 */
interface JasperImageFlowProvider {
    var placeholderImageUrl: String?

    fun contentPlaceholderImageFlow(): ImageFlow
}
