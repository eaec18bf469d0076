/*
 * Loads a content item by id with all of its fields in the current UI language and exposes the
 * result as a DataState stream.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repositories.ContentRepository
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.utils.mapToDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

internal class ContentUseCaseImpl(
    private val contentRepository: ContentRepository,
    private val uiLanguage: Publisher<JasperLanguage>
) :
    JasperContentUseCase {
    override fun fetchContentById(
        contentId: String,
        destination: String,
        encryptedLocation: String?
    ): Publisher<DataState<JasperContentItem, Throwable>> {
        // The include parameter lists every field of JasperContentItem, so the full item is
        // returned.
        val include = buildIncludeQueryParam(JasperContentItem.Fields.values())
        return uiLanguage
            .switchMap {
                contentRepository.getContentById(contentId, it, destination, encryptedLocation, include)
            }.mapToDataState()
    }
}
