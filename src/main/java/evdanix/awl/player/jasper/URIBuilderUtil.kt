/*
 * Builds a player deep-link URI whose scheme is the lowercased brand name, with the content id as
 * an extra path segment and language, destination and DRM level as query parameters.
 */
package evdanix.awl.player.jasper

import android.net.Uri
import androidx.core.net.toUri
import java.util.Locale

class URIBuilderUtil {

  companion object VideoURIBuilder {
        @JvmOverloads
        fun buildURI(
            contentId: String,
            brandName: String? ="Noovo",
            language: String?="fr",
            playerDestination: String? = null,
            drmLevel: String? = null
        ): Uri {
            return buildUri(brandName,contentId,language,playerDestination,drmLevel)
        }

        private fun buildUri(
            brandName: String?,
            contentId: String,
            language: String?,
            playerDestination: String?,
            drmLevel: String? = null
        ): Uri {
            val builder: Uri.Builder =
                ("${brandName?.lowercase(Locale.getDefault())}://${PATH_ONLINE}").toUri().buildUpon()
            builder.appendPath(contentId)

            // A non-null language is always appended, even when empty, while destination and DRM
            // level below are added only when non-empty.
            language?.let {
                builder.appendQueryParameter(QUERY_LANGUAGE, it.takeIf { it.length > 0 } ?: "")
            } ?: kotlin.run {
                builder.appendQueryParameter(QUERY_LANGUAGE, language)
            }
            playerDestination?.takeIf { it.length > 0 }?.let {
                builder.appendQueryParameter(QUERY_DESTINATION, it)
            }
            drmLevel?.takeIf { it.length > 0 }?.let {
                builder.appendQueryParameter(QUERY_DRM_LEVEL, it)
            }

            return builder.build()
        }

    private const val PATH_ONLINE = "playback/stream"
    private const val QUERY_LANGUAGE = "playbackLanguage"
    private const val QUERY_DESTINATION = "playbackDestination"
    private const val QUERY_DRM_LEVEL = "drmLevel"

    }

}
