/*
 * Fetches a full content package in two steps. First it resolves the package id for the requested
 * playback language, then it loads that package with every field included. Both steps are exposed
 * as DataState streams, and the second request runs only on the id produced by the first. A failed
 * id lookup is logged and emitted as an error, which mapToDataState carries into the DataState
 * stream.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.ContentPackageUseCase
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.switchMapDataState
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

internal class ContentPackageUseCaseImpl(private val capiRepository: CapiRepository) : ContentPackageUseCase {

    companion object {
        private const val TAG = "ContentPackageUseCase"
    }

    private fun fetchContentPackageId(contentId: String, destination: String, playbackLanguage: JasperLanguage) =
        capiRepository.getContentPackageForLanguage(contentId, destination, playbackLanguage)
            .switchMap {
                // Only the first returned item is used. An empty item list leads to the error
                // branch.
                val contentPackageId = it.items.firstOrNull()?.id
                if (contentPackageId != null) {
                    return@switchMap just(contentPackageId)
                } else {
                    JasperLogger.getInstance().e(TAG, "Can't find ContentPackages for contentId $contentId")
                    // Logging happens before the error is emitted, so each missing package is
                    // recorded even when the caller handles the error.
                    return@switchMap Publishers.error<String>(ContentPackageNotFoundError(contentId))
                }
            }.mapToDataState()

    override fun fetchContentPackageById(
        contentId: String,
        destination: String,
        playbackLanguage: JasperLanguage,
        encryptedLocation: String?
    ): Publisher<DataState<JasperCapiContentPackage, Throwable>> {
        return fetchContentPackageId(contentId, destination, playbackLanguage)
            .switchMapDataState {
                capiRepository.getContentPackagesById(
                    contentId,
                    it,
                    destination,
                    encryptedLocation,
                    buildInclude(JasperCapiContentPackage.Fields.values())
                ).mapToDataState()
            }
    }
}
