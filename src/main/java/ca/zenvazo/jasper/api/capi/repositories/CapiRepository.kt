/*
 * Declares the content API that callers use around playback: manifest URLs, related contents and
 * collections, up-next, manifest and blackout checks, heartbeat, content packages and WebVTT. It
 * adds these to the content, series and schedule lookups it inherits. Most calls take a
 * destination string, and several take an optional include. Results come back either as a Promise
 * or as a plain Publisher, so callers must handle both forms.
 */
package ca.zenvazo.jasper.api.capi.repositories

import ca.zenvazo.jasper.api.capi.models.JasperCapiContentPackage
import ca.zenvazo.jasper.api.capi.models.JasperCapiListResponse
import ca.zenvazo.jasper.api.capi.models.JasperCapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.JasperCollection
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface CapiRepository : ContentRepository,
                           SeriesRepository,
                           SchedulesRepository {

    /**
     * extraParams is a list of pairs, so order is kept and a key may repeat. It defaults to empty,
     * and offlineDownload defaults to false.
     */
    fun getManifestUrl(
            contentId: String,
            contentPackageId: String,
            destination: String,
            encryptedLocation: String?,
            accessToken: String?,
            manifestExtension: String,
            scottyFilter: JasperScottyFilter,
            extraParams: List<Pair<String, String>> = emptyList(),
            offlineDownload: Boolean = false
    ): Publisher<String>

    /**
     * include and extraParams are optional, and the items come wrapped in a
     * JasperCapiListResponse, the same form getCollectionContents returns.
     */
    fun getRelatedContents(
            contentId: String,
            language: JasperLanguage,
            destination: String,
            include: String? = null,
            extraParams: List<Pair<String, String>> = emptyList()
    ): Promise<JasperCapiListResponse<JasperContentItem>>

    fun getCollectionContents(
            collectionId: String,
            language: JasperLanguage,
            destination: String,
            include: String? = null,
            extraParams: List<Pair<String, String>> = emptyList()
    ): Promise<JasperCapiListResponse<JasperContentItem>>

    /**
     * Keyed by mediaId instead of a content id, and unlike the two content-list calls it takes no
     * extraParams.
     */
    fun getRelatedCollections(
            mediaId: String,
            language: JasperLanguage,
            destination: String,
            include: String? = null
    ): Promise<JasperCapiListResponse<JasperCollection>>

    /**
     * Returns a single JasperContentItem rather than a list; subscriptions is nullable and
     * defaults to null.
     */
    fun getUpNextProposal(
            contentId: String,
            language: JasperLanguage,
            destination: String,
            include: String? = null,
            subscriptions: List<String>? = null
    ): Promise<JasperContentItem>

    /**
     * Takes the same parameters and defaults as getManifestUrl and also yields a Publisher of
     * String, so callers can pass the same arguments to either.
     */
    fun getBaseManifestUrl(
            contentId: String,
            contentPackageId: String,
            destination: String,
            encryptedLocation: String?,
            accessToken: String?,
            manifestExtension: String,
            scottyFilter: JasperScottyFilter,
            extraParams: List<Pair<String, String>> = emptyList(),
            offlineDownload: Boolean = false
    ): Publisher<String>

    /**
     * Takes a full manifest URL instead of ids; accessToken is nullable here but, unlike in
     * getManifestWebVTT, has no default.
     */
    fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<JasperCapiManifestResponse>

    /**
     * The destination code is passed separately from blackoutRequest.
     */
    fun verifyBlackout(blackoutRequest: BlackoutRequest, destinationCode: String): Promise<CapiBlackout>

    /**
     * Every argument is required and non-null, including accessToken, which the other calls accept
     * as null.
     */
    fun heartbeat(contentId: String, contentPackageId: String, destination: String, accessToken: String): Promise<String>

    /**
     * Returns a Publisher of a list response, not a Promise.
     */
    fun getContentPackageForLanguage(contentId: String, destination: String, playbackLanguage: JasperLanguage): Publisher<JasperCapiListResponse<JasperCapiContentPackage>>

    /**
     * Yields one JasperCapiContentPackage as a Publisher; encryptedLocation and include default to
     * null.
     */
    fun getContentPackagesById(contentId: String, contentPackageId: String, destination: String, encryptedLocation: String? = null, include: String? = null): Publisher<JasperCapiContentPackage>

    /**
     * accessToken may be omitted.
     */
    fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String? = null): Promise<String>
}
