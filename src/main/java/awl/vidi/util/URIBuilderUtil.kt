/*
 * Builds playback URIs of the form <brand>://video/stream/<id> or <brand>://video/offline/<id>,
 * with optional query parameters, and holds process-wide mutable state in the companion: the ad
 * unit from the latest build call, one shelf tracking session, and analytics values. Every public
 * builder overwrites adUnit, so a call without one clears it. createSession replaces the session,
 * generateMetaData reads it only for a matching media id, and clearSession drops it. A session is
 * filled through chained add* calls, and its three lateinit fields must be set before
 * generateMetaData reads them.
 */
package awl.vidi.util

import android.net.Uri
import android.os.Bundle
import bond.raace.model.AdUnit
import bond.raace.model.MobileAxisContent
import java.util.Locale

/**
 *  URIBuilderUtil class builds video playback URIs and keeps the shelf tracking session and analytics values.
 * */
class URIBuilderUtil {

    companion object VideoURIBuilder {

        private var _adUnit: AdUnit? = null
        /**
         * Readable from anywhere but written only by the build and update methods.
         */
        var adUnit: AdUnit?
            get() = _adUnit
            private set(value) {
                _adUnit = value
            }
        /**
         * A single slot, so creating a session for a new media item discards the previous one.
         */
        private var currentShelfTrackingSession: ShelfTrackingSession? = null
        /**
         * Both analytics values stay empty until setAnalyticsParams is called.
         */
        private var _screenName: String = ""
        val screenName: String
            get() = _screenName
        private var _authBDU: String = ""
        val authBDU: String
            get() = _authBDU

        val session: ShelfTrackingSession? get() = currentShelfTrackingSession

        fun buildURI(
            brandName: String?,
            contentId: String,
            language: String?,
            playerDestination: String?,
            drmLevel: String? = null,
            adUnit: AdUnit? = null
        ): Uri {
            return buildURI(brandName, contentId, language, playerDestination, drmLevel, false, adUnit)
        }

        fun buildOfflineURI(
            brandName: String?,
            contentId: String,
            language: String?,
            playerDestination: String?,
            drmLevel: String?
        ): Uri {
            // Offline URIs always pass a null ad unit, which also clears any adUnit stored by an
            // earlier streaming build.
            return buildURI(brandName, contentId, language, playerDestination, drmLevel, true, null)
        }

        /**
         *    Build URI with params.
         *         STREAMING => <brand>://video/stream/<id>
         *         OFFLINE   => <brand>://video/offline/<id>
         *             optional query params (when not empty):
         *                 playbackLanguage, playbackDestination, drmLevel
         * */
        private fun buildURI(
            brandName: String?,
            contentId: String,
            language: String?,
            playerDestination: String?,
            drmLevel: String? = null,
            isOffline: Boolean = false,
            adUnit: AdUnit? = null
        ): Uri {
            // Assigned even when null, so this value always reflects the most recent call.
            this.adUnit = adUnit
            //data
            val dataString = "${brandName?.lowercase(Locale.getDefault())}://${if (isOffline) PATH_OFFLINE else PATH_ONLINE}"
            //build uri
            val builder = Uri.parse(dataString).buildUpon().apply {
                appendPath(contentId)//append content Id
                // Null or empty values add no parameter, so a drmLevel of "" leaves the URI
                // without drmLevel.
                if (!language.isNullOrEmpty()) {
                    appendQueryParameter(QUERY_LANGUAGE, language)
                }
                if (!playerDestination.isNullOrEmpty()) {
                    appendQueryParameter(QUERY_DESTINATION, playerDestination)
                }
                if (!drmLevel.isNullOrEmpty()) {
                    appendQueryParameter(QUERY_DRM_LEVEL, drmLevel)
                }
            }
            return builder.build()
        }

        /**
         *  @Param: receivedUri->Uri,
         *  @Param: language->String
         *  @Param: playerDestination->String
         *  @Param: adUnit->AdUnit?
         *   Append the selected playback language to the URI
         * */
        fun updateURIwithLanguage(
            receivedUri: Uri,
            language: String?,
            playerDestination: String?,
            adUnit: AdUnit? = null
        ): Uri {
            this.adUnit = adUnit
            return receivedUri.buildUpon().apply {
                // Appends without removing an existing playbackLanguage, so a URI built with "en"
                // and then updated with "fr" carries both parameters.
                appendQueryParameter(QUERY_LANGUAGE, language)
            }.build()
        }

        /**
         *  @Param: mediaId-> String
         *   Generate/create a session for mediaItem
         * */
        fun createSession(mediaId: String): ShelfTrackingSession {
            currentShelfTrackingSession = null
            currentShelfTrackingSession = ShelfTrackingSession(mediaId)
            // The field was assigned on the previous line, so the !! only relies on no other
            // thread clearing it in between.
            return currentShelfTrackingSession!!
        }

        /**
         *  @Param: mediaId-> String
         *   Generate Analytic Data on basis of session.
         * */
        fun generateMetaData(mediaId: String): Bundle? {
            var metadata: Bundle? = null
            // The media id comparison ignores case, so a session for "ABC" matches a request for
            // "abc". Reading shelfPage, verticalPosition or horizontalPosition before they are set
            // throws, because they are lateinit.
            if (currentShelfTrackingSession != null && currentShelfTrackingSession?.mediaId.equals(mediaId, true)) {
                metadata = Bundle().apply {
                    putString("mediaId", currentShelfTrackingSession?.mediaId)
                    putString("shelfPage", currentShelfTrackingSession?.shelfPage)
                    putString("verticalPosition", currentShelfTrackingSession?.verticalPosition)
                    putString("horizontalPosition", currentShelfTrackingSession?.horizontalPosition)
                    putString("collectionId", currentShelfTrackingSession?.collectionId)
                    putString("collectionName", currentShelfTrackingSession?.collectionName)
                }
            }
            return metadata
        }

        /**
         *     Clear the current session
         * */
        fun clearSession() {
            currentShelfTrackingSession = null
        }

        fun setAnalyticsParams(screenName: String, authBDU: String?) {
            _screenName = screenName
            // A null authBDU keeps the previously stored value, while screenName is always
            // replaced.
            authBDU?.let {
                _authBDU = authBDU
            }
        }

        fun getSelectedPlaybackLanguage(
            userPlaybackLanguage: String?,
            availablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>
        ): String? {
            // A single option wins regardless of preference: with options [fr] and user "en" the
            // result is "fr".
            if (availablePlaybackOptions.size == 1) {
                return availablePlaybackOptions[0].language
            }
            availablePlaybackOptions.forEach { language ->
                if (language.language.equals(userPlaybackLanguage, ignoreCase = true)) {
                    return language.language
                }
            }
            // With no match, the user's value is returned unchanged, even if it is null or not
            // among the options.
            return userPlaybackLanguage
        }

        const val PATH_ONLINE = "video/stream"
        const val PATH_OFFLINE = "video/offline"
        const val QUERY_LANGUAGE = "playbackLanguage"
        const val QUERY_DESTINATION = "playbackDestination"
        const val QUERY_DRM_LEVEL = "drmLevel"
    }


    /**
     * Only mediaId is in the primary constructor, so equality and hashCode compare the media id
     * alone.
     */
    data class ShelfTrackingSession(val mediaId: String) {
        lateinit var shelfPage: String

        lateinit var verticalPosition: String

        lateinit var horizontalPosition: String

        /**
         * The collection fields are optional and nullable, unlike the three lateinit fields above.
         */
        var collectionId: String? = null

        var collectionName: String? = null

        /**
         * Each add* method returns the same instance, so calls can be chained after createSession.
         */
        fun addShelfPage(page: String): ShelfTrackingSession {
            this.shelfPage = page
            return this
        }

        fun addVerticalPosition(position: String): ShelfTrackingSession {
            this.verticalPosition = position
            return this
        }

        fun addHorizontalPosition(position: String): ShelfTrackingSession {
            this.horizontalPosition = position
            return this
        }

        fun addCollectionId(collectionId: String?): ShelfTrackingSession {
            this.collectionId = collectionId
            return this
        }

        fun addCollectionName(collectionName: String?): ShelfTrackingSession {
            this.collectionName = collectionName
            return this
        }
    }
}
