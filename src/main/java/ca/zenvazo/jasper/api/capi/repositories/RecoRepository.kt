/*
 * Declares bookmark calls, each returning a Promise: saving a bookmark, reading one by content id
 * and token, and reading the bookmark interval.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.capi.models.JasperBookmark
import ca.zenvazo.jasper.api.capi.models.JasperBookmarkInterval
import com.dralanor.trikot.streams.reactive.promise.Promise

interface RecoRepository {
    /**
     * Every argument must be passed, because none has a default; seasonNumber, episodeNumber and
     * contentType are nullable, so callers pass null explicitly.
     */
    fun addBookmark(
            contentId: String,
            contentPackageId: String,
            destination: String,
            language: String,
            mediaId: String,
            title: String,
            token: String,
            offset: Long,
            duration: Long,
            seasonNumber: String?,
            episodeNumber: String?,
            contentType: String?
    ): Promise<String>

    fun getBookmark(
            contentId: String,
            token: String
    ): Promise<JasperBookmark>

    fun getBookmarkInterval(): Promise<JasperBookmarkInterval>
}
