package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperContentItem

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface JasperContentUseCase {
    /**
     * Unlike ContentPackageUseCase, encryptedLocation is required here and cannot be null.
     */
    fun fetchContentById(contentId: String, destination: String, encryptedLocation: String): Publisher<DataState<JasperContentItem, Throwable>>
}
