/*
 * Resolves a deep link URL into a typed ResolvedPath by sending the link's path to a GraphQL
 * endpoint and classifying the content it returns. run() builds a ShoeQl client from the
 * provider's base URI, strips an optional leading language segment from the link, and then issues
 * the query asynchronously. The Apollo callback turns the last path segment's content into one
 * ResolvedPath subclass, or into an error. Every outcome, success or error, is delivered through
 * handler.post, so the callback runs on the handler's thread and not on the network thread. The
 * public helpers convert GraphQL fragments and enums into MobileAxisContent and
 * MobileSimpleAxisCollection models.
 */
package bond.precious.runnable.deeplink

import android.net.Uri
import android.os.Handler

import bond.BondApiClientProvider
import bond.core.BondProvider
import bond.precious.callback.PreciousCallback
import bond.precious.model.ErrorCodes
import bond.precious.model.deeplink.ContainerType
import bond.precious.runnable.PreciousRunnable
import bond.raace.ContentRowType
import bond.raace.model.MobileAxisContent
import bond.raace.model.MobileSimpleAxisCollection
import bond.shoeql.ShoeQl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import evdanix.cms.graphql.DeepLinkResolvedPathQuery
import evdanix.cms.graphql.type.AxisCollectionType

/**
 * Holds the link to resolve and hands the providers, callback and handler to PreciousRunnable;
 * run() reads bondProvider, callback and handler back from that parent.
 */
class DeepLinkRunnable(
    private val deepLinkUrl: String,
    bondProvider: BondProvider,
    bondApiClientProvider: BondApiClientProvider,
    callback: DeepLinkCallback,
    handler: Handler
) : PreciousRunnable<DeepLinkRunnable.DeepLinkCallback>(bondProvider, bondApiClientProvider, callback, handler) {
    interface DeepLinkCallback : PreciousCallback<ResolvedPath>

    /**
     * contentId is null for Browser, Error and Unsupported, which carry a URL or path instead of
     * an id.
     */
    sealed class ResolvedPath(val contentId: String?) {
        class LandingPage(contentId: String?, val title: String?, val containerType: ContainerType, val screenType: String?) : ResolvedPath(contentId)
        class Media(contentId: String?) : ResolvedPath(contentId)
        class Content(
            contentId: String?,
            val axisID: Int,
            val playbackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?,
            val authConstraints: List<MobileAxisContent.AuthConstraint>?,
            val resourceCodes: Array<String>?,
            val agvot: String?,
            val originalPlaybackLanguage: String?,
            val screenContentType: String?
        ) : ResolvedPath(contentId)
        class Collection(
            contentId: String?,
            val title: String?,
            val type: MobileSimpleAxisCollection.MediaType?
        ) : ResolvedPath(contentId)
        class Browser(val url: String) : ResolvedPath(null)
        class Error(val url: String, val message: String) : ResolvedPath(null)
        class Unsupported(val urlPath: String) : ResolvedPath(null)

        /**
         * Appends contentId to the default Any representation, which gives the class name and
         * hash, so log lines show the subclass and its id.
         */
        override fun toString(): String {
            return "${super.toString()} contentId=$contentId"
        }
    }

    // Resolves the deep link url through GraphQL and reports the matching ResolvedPath to the callback
    override fun run() {
        // The parent's run() is called before any resolution work starts.
        super.run()

        // This base URI serves both as the ShoeQl endpoint and as the url of an Error result when
        // resolution comes back null.
        val baseUri = bondProvider.networkConfigProvider.shoeqlNetworkConfig.baseUri
        val url = baseUri.toString()
        val ql = ShoeQl(url, bondProvider.apiAuthManager)

        val path = getUrlPath(deepLinkUrl)
        if (path.isEmpty()) {
            handler.post {
                callback.onRequestError(0, "Invalid URL path $path ($deepLinkUrl)", null)
            }

            return
        }

        ql.resolveDeepLinkPath(path, object : ApolloCall.Callback<DeepLinkResolvedPathQuery.Data>() {
            override fun onResponse(response: Response<DeepLinkResolvedPathQuery.Data>) {
                // takeIf turns an empty error list into null, so only a non-empty list counts as
                // failure; in that case data is ignored and all messages are joined with the
                // default ", " separator.
                val apiErrors = response.errors?.takeIf { it.isNotEmpty() }
                if (null != apiErrors) {
                    handler.post {
                        callback.onRequestError(
                            ErrorCodes.UNABLE_TO_RESOLVE_PATH,
                            apiErrors.joinToString { it.message },
                            null
                        )
                    }

                    return
                }

                val data = response.data
                // Only the last segment's content decides the result; a null anywhere along data,
                // resolvedPath, lastSegment or content becomes an Error result instead of an
                // exception.
                val resolvedPath: ResolvedPath =
                    when (val resolvedContent =
                        data?.resolvedPath()?.lastSegment()?.content()) {
                        null ->
                            ResolvedPath.Error(baseUri.toString(), "Resolution is null for $path")
                        is DeepLinkResolvedPathQuery.AsAxisMedia ->
                            ResolvedPath.Media(resolvedContent.id())
                        is DeepLinkResolvedPathQuery.AsAxisCollection -> {
                            ResolvedPath.Collection(resolvedContent.id(), resolvedContent.title(),
                                getCollectionType(resolvedContent.collectionType()))
                        }
                        is DeepLinkResolvedPathQuery.AsSection -> {
                            // Only these five container types become a LandingPage, built from the
                            // related screen; any other section falls back to Browser with the
                            // original deep link so it can be opened outside the app.
                            if (resolvedContent.containerType() == ContainerType.LANDINGPAGE.rawValue() ||
                                resolvedContent.containerType() == ContainerType.KIDSPAGE.rawValue() ||
                                resolvedContent.containerType() == ContainerType.LIVE.rawValue() ||
                                resolvedContent.containerType() == ContainerType.MY_CRAVINGS.rawValue() ||
                                resolvedContent.containerType() == ContainerType.GRID.rawValue()) {
                                ResolvedPath.LandingPage(
                                    resolvedContent.relatedScreen()?.id(),
                                    resolvedContent.relatedScreen()?.title(),
                                    ContainerType.valueOf(resolvedContent.containerType()),
                                    resolvedContent.relatedScreen()?.screenType()?.name
                                )
                            } else {
                                ResolvedPath.Browser(deepLinkUrl)
                            }
                        }
                        is DeepLinkResolvedPathQuery.AsAxisContent -> {
                            // A missing resourceCodes list becomes an empty array, but missing
                            // auth constraints stay null, because getAuthConstraints passes null
                            // through.
                            ResolvedPath.Content(
                                resolvedContent.id(),
                                resolvedContent.axisId(),
                                getAvailablePlaybackOptions(resolvedContent.axisPlaybackLanguages()),
                                getAuthConstraints(resolvedContent.authConstraints()),
                                resolvedContent.resourceCodes()?.toTypedArray() ?: arrayOf(),
                                resolvedContent.agvotCode(),
                                resolvedContent.originalSpokenLanguage(),
                                resolvedContent.contentType().rawValue()
                            )

                        }
                        is DeepLinkResolvedPathQuery.AsRotator ->
                            ResolvedPath.Collection(
                                resolvedContent.id(),
                                resolvedContent.title(),
                                getMediaType(resolvedContent.config()?.style()?.name)
                            )
                        else -> ResolvedPath.Unsupported(path)
                    }

                // The result is computed on the Apollo callback thread and only the delivery is
                // posted to the handler.
                handler.post { callback.onRequestSuccess(resolvedPath) }
            }

            // Transport or parsing failures are reported with GRAPHQL_ERROR and keep the
            // exception, unlike API errors, which pass null.
            override fun onFailure(e: ApolloException) {
                handler.post { callback.onRequestError(ErrorCodes.GRAPHQL_ERROR, e.message, e) }
            }
        })
    }

    /**
     * Maps a rotator style name through ContentRowType; for example, EPISODIC gives CONTENT and
     * COLLECTIONS gives COLLECTION, while any row type not listed falls to MEDIA.
     */
    fun getMediaType(style: String?): MobileSimpleAxisCollection.MediaType {
        val contentElementType = ContentRowType.getContentRowType(style)

        return when (contentElementType) {
            ContentRowType.POSTER, ContentRowType.FEATURED,
            ContentRowType.MOBILE_LINK_COLLECTION -> MobileSimpleAxisCollection.MediaType.MEDIA
            ContentRowType.EPISODIC, ContentRowType.CONTINUE_WATCHING -> MobileSimpleAxisCollection.MediaType.CONTENT
            ContentRowType.COLLECTIONS -> MobileSimpleAxisCollection.MediaType.COLLECTION
            else -> MobileSimpleAxisCollection.MediaType.MEDIA
        }
    }

    // Joins the path segments of the url (the host is not part of them) with "/",
    // dropping the first segment when it is a language segment ("en" or "fr").
    private fun getUrlPath(path: String) =
        Uri.parse(path).pathSegments.asSequence()
            .filterIndexed { i, it ->
                // Skip the first path segment if it's a language segment
                !(i == 0 && (it.equals("en", true) ||
                        it.equals("fr", true)))
            }
            .joinToString("/")

    /**
     * A null list yields an empty array; otherwise each language adds one option built from its
     * fragment's language and destination code, in input order.
     */
    fun getAvailablePlaybackOptions(languageList: List<DeepLinkResolvedPathQuery.AxisPlaybackLanguage>?):
            Array<MobileAxisContent.AvailablePlaybackOption> =
        mutableListOf<MobileAxisContent.AvailablePlaybackOption>().also { list ->
            languageList?.forEach { playbackLanguage ->
                playbackLanguage.fragments().playbackLanguagesFragment().also { fragment ->
                    list.add(MobileAxisContent.AvailablePlaybackOption(
                        fragment.language(), fragment.destinationCode()))
                }
            }
        }.toTypedArray()

    /**
     * Compares the raw enum value against the MediaType constant names exactly, so a null type or
     * an unmatched value returns null and leaves Collection.type null.
     */
    fun getCollectionType(collectionType: AxisCollectionType?): MobileSimpleAxisCollection.MediaType? {
        return when (collectionType?.rawValue()) {
            MobileSimpleAxisCollection.MediaType.COLLECTION.name ->  MobileSimpleAxisCollection.MediaType.COLLECTION
            MobileSimpleAxisCollection.MediaType.MEDIA.name -> MobileSimpleAxisCollection.MediaType.MEDIA
            MobileSimpleAxisCollection.MediaType.CONTENT.name -> MobileSimpleAxisCollection.MediaType.CONTENT
            else -> null
        }
    }

    /**
     * Returns null for null input; otherwise each constraint keeps only its authRequired flag, in
     * the same order.
     */
    fun getAuthConstraints(constraintList: List<DeepLinkResolvedPathQuery.AuthConstraint>?) =
        constraintList?.map { it.fragments().authConstraintFragment() }
            ?.map { MobileAxisContent.AuthConstraint(it.authRequired()) }
}
