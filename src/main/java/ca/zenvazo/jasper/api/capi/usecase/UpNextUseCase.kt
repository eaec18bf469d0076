/*
 * Finds the content item to play next after a given content id and returns it as a DataState
 * stream.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLocation

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface UpNextUseCase {
    /**
     * The location argument is nullable.
     */
    fun getUpNextContentItem(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?
    ): Publisher<DataState<JasperContentItem, Throwable>>

    /**
     * Takes only a content id and a destination code, with no location.
     */
    fun getUpNextProposalContentItemForContentId(
        contentId: String,
        destinationCode: String
    ): Publisher<DataState<JasperContentItem, Throwable>>
}
