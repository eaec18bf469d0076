/*
 * Declares a lookup of one JasperContentItem by id, language and destination; encryptedLocation
 * and include are optional and default to null.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import org.reactivestreams.Publisher

interface ContentRepository {

    fun getContentById(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        encryptedLocation: String? = null,
        include: String? = null
    ): Publisher<JasperContentItem>
}
