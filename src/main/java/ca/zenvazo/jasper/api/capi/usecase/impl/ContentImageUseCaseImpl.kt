/*
 * Looks up a content item's thumbnail URL in the current language and wraps it in an optional. The
 * result resolves to an empty optional instead of failing on any error.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.ContentImageUseCase
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class ContentImageUseCaseImpl(
    private val capiRepository: CapiRepository,
    private val language: Publisher<JasperLanguage>
) : ContentImageUseCase {

    private val optimizedImageSize = 1920

    override fun getThumbnailImageUrl(
        contentId: String,
        destination: String,
        encryptedLocation: String?
    ): Promise<JasperOptional<String>> {
        // Only the images field is requested, because only the thumbnail URL is read from the
        // result.
        val include = buildInclude(
            arrayOf(JasperContentItem.Fields.IMAGES)
        )

        return Promise.from(
            language.switchMap {
                capiRepository.getContentById(contentId, it, destination, include = include)
            }.switchMap {
                return@switchMap Promise.resolve(JasperOptional(it.thumbnailImageUrl))
            }
        ).onErrorReturn {
            // Any upstream error is swallowed here, so callers see an empty optional and cannot
            // tell a failure apart from a missing image.
            return@onErrorReturn Promise.resolve(JasperOptional<String>())
        }
    }
}
