/*
 * Fetches a content package by content id, destination and playback language, and inherits the
 * include helper from CapiUseCase.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperLanguage

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface ContentPackageUseCase : CapiUseCase {
    /**
     * Results and Throwable failures both arrive as DataState values on the Publisher.
     * encryptedLocation defaults to null.
     */
    fun fetchContentPackageById(
        contentId: String,
        destination: String,
        playbackLanguage: JasperLanguage,
        encryptedLocation: String? = null
    ): Publisher<DataState<JasperCapiContentPackage, Throwable>>
}
