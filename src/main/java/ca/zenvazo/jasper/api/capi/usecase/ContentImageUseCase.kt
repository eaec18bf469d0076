/*
 * Resolves a thumbnail image URL for a content id and destination once. The result is a
 * JasperOptional, so the URL can be absent.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.reactive.promise.Promise

interface ContentImageUseCase : CapiUseCase {
    fun getThumbnailImageUrl(contentId: String, destination: String, encryptedLocation: String?): Promise<JasperOptional<String>>
}
