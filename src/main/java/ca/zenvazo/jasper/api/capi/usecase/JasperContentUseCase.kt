/*
 * Fetches one content item by id and destination as DataState values holding the item or a
 * Throwable. encryptedLocation has no default here, so callers must pass it even when it is null.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperContentItem

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface JasperContentUseCase {
    /**
     * As in ContentPackageUseCase, encryptedLocation may be null.
     */
    fun fetchContentById(contentId: String, destination: String, encryptedLocation: String?): Publisher<DataState<JasperContentItem, Throwable>>
}
