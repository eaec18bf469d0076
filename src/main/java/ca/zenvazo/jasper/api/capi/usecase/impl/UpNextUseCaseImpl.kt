/*
 * Finds "up next" content items. getUpNextContentItem fetches a content item by id through the
 * content use case and forwards only the location's encrypted value.
 * getUpNextProposalContentItemForContentId runs again for each UI language emission. Each time it
 * asks the repository for the proposal in that language, with include fields built from every
 * JasperContentItem field and subscriptions from the current JWT payload, wraps the result as a
 * DataState, then fetches the full item for the proposal's id.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.CapiUseCase
import ca.zenvazo.jasper.api.capi.usecase.JasperContentUseCase
import ca.zenvazo.jasper.api.capi.usecase.UpNextUseCase
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.jwt.subscriptions
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.switchMapDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

internal class UpNextUseCaseImpl(
    private val contentUseCase: JasperContentUseCase,
    private val authenticationUseCase: JasperAuthenticationUseCase,
    private val capiRepository: CapiRepository,
    private val uiLanguage: Publisher<JasperLanguage>
) : UpNextUseCase, CapiUseCase {

    private fun fetchContentItem(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
    ): Publisher<DataState<JasperContentItem, Throwable>> {
        // A null location means encryptedLocation is sent as null.
        return contentUseCase.fetchContentById(
            contentId = contentId,
            destination = destinationCode,
            encryptedLocation = location?.encryptedLocation,
        )
    }

    override fun getUpNextContentItem(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
    ) = fetchContentItem(
        contentId = contentId,
        destinationCode = destinationCode,
        location = location,
    )

    override fun getUpNextProposalContentItemForContentId(
        contentId: String,
        destinationCode: String,
    ): Publisher<DataState<JasperContentItem, Throwable>> {
        // switchMap drops the previous chain when a new language is emitted, so only the latest
        // language's result flows through.
        return uiLanguage.switchMap { language ->
            val jwtPayload = authenticationUseCase.jwtPayload
            // Every field of JasperContentItem is requested, so the proposal already has all the
            // fields the item model defines.
            capiRepository.getUpNextProposal(
                contentId = contentId,
                language = language,
                destination = destinationCode,
                include = buildInclude(JasperContentItem.Fields.values()),
                subscriptions = jwtPayload?.subscriptions,
            )
                .mapToDataState()
                .switchMapDataState {
                    // The follow-up lookup always passes a null location, so no encrypted location
                    // is sent for the proposed item.
                    getUpNextContentItem(
                        contentId = it.id,
                        destinationCode = destinationCode,
                        location = null,
                    )
                }
        }
    }
}
