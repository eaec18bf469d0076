/*
 * Builds and sends requests to a content API whose paths are scoped by a destination and a
 * platform. Each public method reads the current destination and platform properties at call time.
 * It forwards them, with any include list, to the private Retrofit interface Api, which is created
 * once from the NetworkServer at construction. getIncludeValue packs include lists into one
 * bracketed, comma-separated string. buildDashManifest assembles a manifest URI locally and makes
 * no request. Every request method returns the raw Retrofit Response, so callers check the status
 * and body themselves.
 */
package ca.zenvazo.lib.vidi.capi

import android.net.Uri
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.network.NetworkServer
import ca.zenvazo.lib.network.RequestHeaderInterceptor
import ca.zenvazo.lib.network.VidiLoggingInterceptor
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import zenvazo.capi.affiliates.CapiChannelAffiliates
import zenvazo.capi.contents.CapiContent
import zenvazo.capi.contents.CapiContents
import zenvazo.capi.destinations.CapiDestination
import zenvazo.capi.medias.CapiMedia
import zenvazo.capi.packages.CapiContentPackage
import zenvazo.capi.packages.CapiContentPackages
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * destination and platform are mutable, so reassigning them changes the paths of every later
 * request and manifest URI; baseUri is used only to build networkServer and is not kept as a
 * property.
 */
public class Capi(
    /**
     * The destination to request.
     */
    public var destination: String,
    /**
     * The platform to request.
     */
    public var platform: String,
    /**
     * The base uri to request from.
     */
    baseUri: Uri,
    /**
     * The brand this class represents.
     */
    public val brand: Brand
) {

    /**
     * Retrofit uses the first converter that accepts a type, so Scalars comes before Gson to keep
     * String bodies out of JSON parsing. The identity Accept-Encoding header asks for uncompressed
     * bodies. toHttpUrl throws if baseUri is not a valid http or https URL, so construction
     * fails in that case.
     */
    private val networkServer: NetworkServer = NetworkServer(
        baseUrl = baseUri.toString().toHttpUrl(),
        converterFactories = listOf(
            ScalarsConverterFactory.create(),
            GsonConverterFactory.create()
        ),
        interceptors = listOf(
            RequestHeaderInterceptor(setOf("Accept-Encoding" to "identity")),
            VidiLoggingInterceptor(tag = javaClass.simpleName)
        )
    )
    /**
     * Retrofit builds the implementation of Api from its annotations once, here; every request
     * method shares this instance and the networkServer's client and interceptors.
     */
    private val api: Api = networkServer.create(Api::class.java)

    /**
     * Segments go after the base URI's own path in this order, and isPlaybackEndpointEnabled
     * matters only when isBond is true. Example with destination d, platform p, contentId 5,
     * packageId 7, isBond true and playback off:
     * base/destinations/d/platforms/p/bond/contents/5/contentPackages/7/manifest.mpd. With isBond
     * false, neither bond nor playback is added.
     */
    public fun buildDashManifest(
        contentId: Int,
        packageId: Int,
        isBond: Boolean,
        // Selects the playback endpoint instead of the bond endpoint
        isPlaybackEndpointEnabled: Boolean
    ): Uri =
        networkServer.baseUri.buildUpon().apply {
            // appendPath encodes each value as one segment, so a slash inside destination or
            // platform does not add a path level.
            appendPath("destinations").appendPath(destination)
            appendPath("platforms").appendPath(platform)
            if (isBond) {
                if (isPlaybackEndpointEnabled) {
                    appendPath("playback")
                } else {
                    appendPath("bond")
                }
            }
            appendPath("contents").appendPath(contentId.toString())
                .appendPath("contentPackages").appendPath(packageId.toString())
                .appendPath("manifest.mpd")
        }.build()

    /**
     * Uses its own destination argument rather than the destination property, so it can look up a
     * destination other than the current one.
     */
    public suspend fun getDestination(destination: String): Response<CapiDestination> = api.getDestination(destination)

    /**
     * contentId is a String here, unlike the Int ids in getContent; the include list is sent as
     * $include=[Media,Season,Owner].
     */
    public suspend fun getUpNextContent(
        contentId: String,
        language: String
    ): Response<CapiContent> = api.getUpNextContent(
        contentId = contentId,
        destination = destination,
        platform = platform,
        language = language,
        include = getIncludeValue("Media", "Season", "Owner")
    )

    /**
     * Same as getUpNextContent, but it calls the playback path and also sends sortedSubs,
     * unchanged, as a query parameter.
     */
    public suspend fun getPlaybackUpNextContent(
        contentId: String,
        language: String,
        sortedSubs: String
    ): Response<CapiContent> = api.getPlaybackUpNextContent(
        contentId = contentId,
        destination = destination,
        platform = platform,
        sortedSubs = sortedSubs,
        language = language,
        include = getIncludeValue("Media", "Season", "Owner")
    )

    public suspend fun getContent(
        contentId: Int,
        language: String
    ): Response<CapiContent> = api.getContent(
        contentId = contentId,
        destination = destination,
        platform = platform,
        language = language,
        include = getIncludeValue(
            "Images", "Authentication", "AdTarget", "Season", "ContentPackages", "Media", "Owner", "Omniture", "Tags", "ChannelAffiliate"
        )
    )

    /**
     * Each filters entry becomes its own query parameter next to $include; an empty map adds
     * nothing.
     */
    public suspend fun getContents(filters: Map<String, String>): Response<CapiContents> = api.getContents(
        destination = destination,
        platform = platform,
        include = getIncludeValue("Images", "Authentication", "Media"),
        filters = filters
    )

    /**
     * Sends no language or include parameters, unlike getContent and getContents.
     */
    public suspend fun getMedia(mediaId: Int): Response<CapiMedia> = api.getMedia(
        mediaId = mediaId,
        destination = destination,
        platform = platform
    )

    @Throws(IOException::class)
    public suspend fun getContentPackages(
        contentId: Int,
        language: String
    ): Response<CapiContentPackages> = api.getContentPackages(
        destination = destination,
        platform = platform,
        contentId = contentId,
        language = language
    )

    /**
     * A null encryptedGeoLocation makes Retrofit drop the gl parameter instead of sending it
     * empty.
     */
    public suspend fun getContentPackage(
        contentId: Int,
        packageId: Int,
        encryptedGeoLocation: String?
    ): Response<CapiContentPackage> = api.getContentPackage(
        contentId = contentId,
        packageId = packageId,
        destination = destination,
        platform = platform,
        geoLocation = encryptedGeoLocation,
        include = getIncludeValue(
            "HasClosedCaptions",
            "Stacks.ManifestHost.mpd",
            "revshare",
            "Breaks"
        )
    )

    /**
     * gl and postalCode are each omitted when null, so either, both or neither can be sent; no
     * include list is requested.
     */
    public suspend fun getConstraints(
        contentId: Int,
        packageId: Int,
        encryptedGeoLocation: String?,
        postalCode: String?
    ): Response<CapiContentPackage.Constraints> = api.getConstraints(
        contentId = contentId,
        packageId = packageId,
        destination = destination,
        platform = platform,
        geoLocation = encryptedGeoLocation,
        postalCode = postalCode
    )

    /**
     * A null channel drops the channel query parameter, leaving only $include=[Code,Content].
     */
    public suspend fun getChannelAffiliates(channel: String?): Response<CapiChannelAffiliates> = api.getChannelAffiliates(
        destination = destination,
        platform = platform,
        channel = channel,
        include = getIncludeValue("Code", "Content")
    )

    /**
     * startTime and endTime are sent verbatim as StartTime and EndTime; no formatting or
     * validation happens here.
     */
    public suspend fun getChannelAffiliateSchedules(
        code: String,
        startTime: String,
        endTime: String
    ): Response<CapiChannelAffiliateSchedules> = api.getChannelAffiliateSchedules(
        code = code,
        destination = destination,
        platform = platform,
        startTime = startTime,
        endTime = endTime,
        include = getIncludeValue("details")
    )

    @Throws(IOException::class)
    public suspend fun checkManifest(jwtToken: String?, url: String): Response<ResponseBody> = api.checkManifest("Bearer $jwtToken", url)

    /**
     * The path holds both mediaId and seasonId, while filters and
     * $include=[Authentication,Episode] go in the query string.
     */
    public suspend fun getSeasonContents(
        mediaId: Int,
        seasonId: Int,
        filters: Map<String, String>
    ): Response<CapiContents> = api.getSeasonContents(
        mediaId = mediaId,
        seasonId = seasonId,
        destination = destination,
        platform = platform,
        filters = filters,
        include = getIncludeValue("Authentication", "Episode")
    )

    /**
     * Returns null when given no arguments, and Retrofit then leaves out the $include parameter.
     * Otherwise every value gets a trailing comma, and the last comma is swapped for a closing
     * bracket: ("A", "B") builds "[A,B," and returns "[A,B]".
     */
    private fun getIncludeValue(vararg includes: String): String? {
        if (includes.isEmpty()) return null

        val builder = StringBuilder("[")
        includes.forEach { include -> builder.append(include).append(",") }
        val length = builder.length
        return builder.replace(length - 1, length, "]").toString()
    }

    private interface Api {

        companion object {
            const val DESTINATION = "destination"
            const val PLATFORM = "platform"
            const val CHANNEL = "channel"
            const val SUBS = "sortedSubs"

            /**
             * The backslash keeps the dollar sign literal instead of starting a string template,
             * so the parameter names sent are $lang and $include.
             */
            const val LANGUAGE = "\$lang"
            const val INCLUDE = "\$include"
        }

        /**
         * Paths without a leading slash are resolved relative to the base URL, keeping any path it
         * already has.
         */
        @GET("destinations/{$DESTINATION}")
        suspend fun getDestination(
            @Path(DESTINATION) destination: String
        ): Response<CapiDestination>

        /**
         * The leading slash makes Retrofit resolve this path against the host root, discarding any
         * path in the base URL, unlike the relative paths elsewhere.
         */
        @GET("/destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/nextContent")
        suspend fun getUpNextContent(
            @Path("contentId") contentId: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) include: String?,
        ): Response<CapiContent>

        /**
         * Also resolved from the host root because of the leading slash; the only path difference
         * from nextContent above is the playback segment.
         */
        @GET("/destinations/{$DESTINATION}/platforms/{$PLATFORM}/playback/contents/{contentId}/nextContent")
        suspend fun getPlaybackUpNextContent(
            @Path("contentId") contentId: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(SUBS) sortedSubs: String,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) include: String?,
        ): Response<CapiContent>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}")
        suspend fun getContent(
            @Path("contentId") contentId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(LANGUAGE) language: String,
            @Query(INCLUDE) include: String?
        ): Response<CapiContent>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents")
        suspend fun getContents(
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(INCLUDE) include: String?,
            @QueryMap filters: Map<String, String>
        ): Response<CapiContents>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/medias/{mediaId}")
        suspend fun getMedia(
            @Path("mediaId") mediaId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String
        ): Response<CapiMedia>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages")
        suspend fun getContentPackages(
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Path("contentId") contentId: Int,
            @Query(LANGUAGE) language: String
        ): Response<CapiContentPackages>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages/{packageId}")
        suspend fun getContentPackage(
            @Path("contentId") contentId: Int,
            @Path("packageId") packageId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("gl") geoLocation: String?,
            @Query(INCLUDE) include: String?
        ): Response<CapiContentPackage>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/contents/{contentId}/contentPackages/{packageId}/constraints")
        suspend fun getConstraints(
            @Path("contentId") contentId: Int,
            @Path("packageId") packageId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("gl") geoLocation: String?,
            @Query("postalCode") postalCode: String?
        ): Response<CapiContentPackage.Constraints>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/channelAffiliates")
        suspend fun getChannelAffiliates(
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query(CHANNEL) channel: String?,
            @Query(INCLUDE) include: String?
        ): Response<CapiChannelAffiliates>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/channelAffiliates/{code}/schedules")
        suspend fun getChannelAffiliateSchedules(
            @Path("code") code: String,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @Query("StartTime") startTime: String,
            @Query("EndTime") endTime: String,
            @Query(INCLUDE) include: String?
        ): Response<CapiChannelAffiliateSchedules>

        @GET
        suspend fun checkManifest(@Header("Authorization") jwtToken: String, @Url manifestUrl: String): Response<ResponseBody>

        @GET("destinations/{$DESTINATION}/platforms/{$PLATFORM}/medias/{mediaId}/seasons/{seasonId}/contents")
        suspend fun getSeasonContents(
            @Path("mediaId") mediaId: Int,
            @Path("seasonId") seasonId: Int,
            @Path(DESTINATION) destination: String,
            @Path(PLATFORM) platform: String,
            @QueryMap filters: Map<String, String>,
            @Query(INCLUDE) include: String?,
        ): Response<CapiContents>
    }
}
