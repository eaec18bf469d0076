/*
 * Builds string-keyed maps of content, media, player, product and user details for an analytics
 * payload. Each getFormatted method reads one of the five held information objects. It drops
 * string fields that are null or blank, pairs each remaining value with a fixed key, and returns
 * the map, or null when nothing is left. The methods share no mutable state and can be called in
 * any order or repeatedly with the same result.
 */
package ca.zenvazo.jasper.analytics.welredor

data class JasperWelredorContent(
    private val contentInformation: JasperWelredorContentInformation,
    private val mediaInformation: JasperWelredorMediaInformation,
    private val playerInformation: JasperWelredorPlayerInformation,
    private val productInformation: JasperWelredorProductInformation,
    private val userInformation: JasperWelredorUserInformation
) {
    /**
     * Named companion object that holds the key strings: the public ones name the outer sections
     * plus a view event for callers elsewhere, and the private ones are the keys inside each
     * section's map.
     */
    companion object AttributeKey {
        const val GEO = "geo_info"
        const val ISP = "isp_info"
        const val CONTENT = "content_info"
        const val PRODUCT = "product_info"
        const val USER = "user_info"
        const val PLAYER = "player_info"
        const val MEDIA = "media_info"

        const val VIDEO_VIEW = "Videoview"

        private const val CONTENT_GENRE = "genre"
        private const val CONTENT_CHANNEL = "channel"
        private const val CONTENT_TYPE = "type"
        private const val CONTENT_LANGUAGE = "videoLanguage"
        private const val CONTENT_SHOW = "show"
        private const val CONTENT_SEASON = "season"
        private const val CONTENT_EPISODE_NUMBER = "episodeNumber"
        private const val CONTENT_EPISODE_NAME = "episodeName"
        private const val CONTENT_ORIGINATOR = "originator"

        private const val PRODUCT_NAME = "productName"
        private const val ENVIRONMENT = "environment"
        private const val PLATFORM = "platform"

        private const val USER_ID = "userId"
        private const val USER_PROFILE_LANGUAGE = "profileLanguage"
        private const val USER_PROFILE_TYPE = "profileType"
        private const val USER_SUBSCRIPTION_TYPE = "subscriptionType"
        private const val USER_PLAYBACK_LANGUAGE = "playbackLanguage"
        private const val USER_AUTHENTICATION_STATUS = "authStatus"
        private const val USER_AUTHENTICATION_BDU = "authBDU"

        /**
         * Field keys only need to be unique within one section's map, so the player and media maps
         * can both use "name", and the content and media maps can both use "type", without
         * clashing.
         */
        private const val PLAYER_NAME = "name"
        private const val PLAYER_RESOLUTION = "resolution"
        private const val PLAYER_MULTIPLEX = "multiplex"

        private const val MEDIA_NAME = "name"
        private const val MEDIA_LENGTH = "length"
        private const val MEDIA_DESTINATION = "destinationCode"
        private const val MEDIA_TYPE = "type"
    }

    /**
     * The order of pairs in the list sets the order of entries in the resulting map. Strings pass
     * only when they contain a non-blank character, while season and episodeNumber pass whenever
     * they are non-null, so a season of 0 is still sent. A content object whose fields are all
     * null or blank yields null rather than an empty map.
     */
    fun getFormattedContentInformation(): Map<String, Any>? {
        return listOfNotNull(
            contentInformation.originator
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_ORIGINATOR to it },
            contentInformation.genres
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_GENRE to it },
            contentInformation.channel
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_CHANNEL to it },
            contentInformation.type
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_TYPE to it },
            contentInformation.videoLanguage
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_LANGUAGE to it },
            contentInformation.show
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_SHOW to it },
            contentInformation.season?.let { CONTENT_SEASON to it },
            contentInformation.episodeNumber?.let { CONTENT_EPISODE_NUMBER to it },
            contentInformation.episodeName
                ?.getNullIfEmptyOrBlank()
                ?.let { CONTENT_EPISODE_NAME to it }
        )
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * length skips the blank check and keeps its declared type rather than being turned into text;
     * for example, a name of "  " with only length set gives a one-entry map keyed "length".
     */
    fun getFormattedMediaInformation(): Map<String, Any>? {
        return listOfNotNull(
            mediaInformation.name
                ?.getNullIfEmptyOrBlank()
                ?.let { MEDIA_NAME to it },
            mediaInformation.type
                ?.getNullIfEmptyOrBlank()
                ?.let { MEDIA_TYPE to it },
            mediaInformation.destinationCode
                ?.getNullIfEmptyOrBlank()
                ?.let { MEDIA_DESTINATION to it },
            mediaInformation.length?.let { MEDIA_LENGTH to it }
        )
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * multiplex skips the blank check and is sent as its toString text whenever it is non-null.
     */
    fun getFormattedPlayerInformation(): Map<String, Any>? {
        return listOfNotNull(
            playerInformation.name
                ?.getNullIfEmptyOrBlank()
                ?.let { PLAYER_NAME to it },
            playerInformation.resolution
                ?.getNullIfEmptyOrBlank()
                ?.let { PLAYER_RESOLUTION to it },
            playerInformation.multiplex
                ?.let { PLAYER_MULTIPLEX to it.toString() }
        )
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * The brand property is written under the key "productName", so the output key differs from
     * the property name.
     */
    fun getFormattedProductInformation(): Map<String, Any>? {
        return listOfNotNull(
            productInformation.platform
                ?.getNullIfEmptyOrBlank()
                ?.let { PLATFORM to it },
            productInformation.brand
                ?.getNullIfEmptyOrBlank()
                ?.let { PRODUCT_NAME to it },
            productInformation.environment
                ?.getNullIfEmptyOrBlank()
                ?.let { ENVIRONMENT to it }
        )
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Two properties are renamed on the way out: authenticationID becomes "userId" and uiLanguage
     * becomes "profileLanguage".
     */
    fun getFormattedUserInformation(): Map<String, Any>? {
        return listOfNotNull(
            userInformation.authenticationID
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_ID to it },
            userInformation.authenticationBDU
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_AUTHENTICATION_BDU to it },
            userInformation.authenticationStatus
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_AUTHENTICATION_STATUS to it },
            userInformation.profileType
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_PROFILE_TYPE to it },
            userInformation.subscriptionType
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_SUBSCRIPTION_TYPE to it },
            userInformation.uiLanguage
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_PROFILE_LANGUAGE to it },
            userInformation.playbackLanguage
                ?.getNullIfEmptyOrBlank()
                ?.let { USER_PLAYBACK_LANGUAGE to it }
        )
            .toMap()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Turns blank strings such as "" or "   " into null so that the following ?.let skips them; a
     * receiver that is already null stays null.
     */
    private fun String?.getNullIfEmptyOrBlank(): String? {
        return if (this.isNullOrBlank()) null else this
    }
}
