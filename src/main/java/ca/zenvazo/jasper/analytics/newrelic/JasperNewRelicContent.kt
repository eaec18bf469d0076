package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.api.capi.models.JasperCapiAuthentication
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform

/**
 * Container for content attributes used for New Relic event tracking
 */
internal sealed class JasperNewRelicContent {

    /**
     * The language used for playback
     */
    abstract val playbackLanguage: JasperLanguage

    /**
     * The brand
     */
    abstract val brand: String

    /**
     * The platform type, e.g. mobile
     */
    abstract val platform: JasperPlatform

    /**
     * The platform version
     */
    abstract val platformVersion: String

    /**
     * The jwtAisId value
     */
    abstract val jwtAisId: String?

    /**
     * The device id
     */
    abstract val deviceId: String?

    /**
     * The language attribute used for New Relic event tracking. This attribute must be of type String.
     */
    private val attributeContentLanguage: String
        get() = when (this.playbackLanguage) {
                   /**
                    * [JasperLanguage.EN] is used for both text and audio
                    */
                   JasperLanguage.EN -> "english"
                   /**
                    * [JasperLanguage.FR] is used for both text and audio
                    */
                   JasperLanguage.FR -> "french"
               }

    /**
     *  Container for content attributes used for New Relic event tracking before
     *  the content page is visited
     */
    data class Initial(
            override val playbackLanguage: JasperLanguage,
            override val brand: String,
            override val platform: JasperPlatform,
            override val platformVersion: String,
            override val jwtAisId: String?,
            override val deviceId: String?
    ) : JasperNewRelicContent() {

        /**
         * The map of attributes to be used in New Relic event tracking, computed once at creation
         */
        val toContentMetadata: Map<String, String> = toBaseContentMetadata
    }

    /**
     *  Container for content attributes used for New Relic event tracking when the content page is visited
     */
    data class Trackable(
            val contentId: String,
            val contentPackageId: String,
            val contentType: String?,
            val contentAuthentication: JasperCapiAuthentication?,
            val titleWithSeasonAndEpisode: String,
            val isLive: Boolean,
            val manifestHost: String?,
            val playMethod: JasperNewRelicPlayMethod,
            val manifestType: JasperManifestType,
            val networkType: String,
            override val playbackLanguage: JasperLanguage,
            override val brand: String,
            override val platform: JasperPlatform,
            override val platformVersion: String,
            override val jwtAisId: String?,
            override val deviceId: String?
    ) : JasperNewRelicContent() {

        /**
         * The asset type attribute used for New Relic event tracking. This attribute must be of type String.
         */
        private val attributeAssetType: String
            get() = if (isLive) JasperNewRelicAssetType.LIVE.newRelicName else JasperNewRelicAssetType.VOD.newRelicName

        /**
         * The DRM type attribute used for New Relic event tracking. This attribute must be of type String.
         */
        private val attributeDrmType: String
            get() = when (manifestType) {
                // This when has no else branch, so every JasperManifestType needs an entry here
                // and in attributeStreamFormat, and a new manifest type will not compile until
                // both are extended. The getter runs again on every read of
                // Trackable.toContentMetadata, unlike Initial, whose map is built once at
                // creation. A Trackable holding WEB_VTT can therefore be constructed without
                // error, but it throws RuntimeException each time its metadata map is read, and no
                // partial map is returned.
                JasperManifestType.HLS_FAIR_PLAY -> JasperNewRelicDRMType.FAIR_PLAY.newRelicName
                // Widevine is reached only from DASH_WIDEVINE, so every event carrying this drm
                // value also carries the DASH stream format.
                JasperManifestType.DASH_WIDEVINE -> JasperNewRelicDRMType.WIDEVINE.newRelicName
                // PlayReady is reached only from DASH_PLAY_READY; like Widevine, it is always
                // paired with the DASH stream format.
                JasperManifestType.DASH_PLAY_READY -> JasperNewRelicDRMType.PLAY_READY.newRelicName
                /**
                 * this stream format isn't used for audio/video
                 */
                JasperManifestType.WEB_VTT -> throw RuntimeException("WebVTT is not a valid stream format")
            }

        /**
         * The stream format type attribute used for New Relic event tracking. This attribute must be of type String.
         */
        private val attributeStreamFormat: String
            get() = when (manifestType) {
                // Stream format depends only on the manifest type and must agree with
                // attributeDrmType. HLS_FAIR_PLAY reports FairPlay with HLS, and the two DASH
                // types report DASH with Widevine or PlayReady. A Trackable therefore always sends
                // a matching drm and streamFormat pair, and isLive plays no part in either value.
                JasperManifestType.HLS_FAIR_PLAY -> JasperNewRelicStreamFormat.HLS.newRelicName
                // Both DASH manifest types collapse to one stream format, so in the event
                // attributes only drm tells Widevine and PlayReady sessions apart.
                JasperManifestType.DASH_WIDEVINE, JasperManifestType.DASH_PLAY_READY -> JasperNewRelicStreamFormat.DASH.newRelicName
                /**
                 * this stream format isn't used for audio/video
                 */
                JasperManifestType.WEB_VTT -> throw RuntimeException("WebVTT is not a valid stream format")
            }


        /**
         * JasperNow - An attribute known as Content Subscription Type in SDK
         */
        private val attributeContentAuthenticationResources: String
            get() = contentAuthentication.takeIf { it?.isRequired == true }?.resources
                    ?.joinToString(",") { it.resourceCode } ?: "UNAUTH"

        /**
         * The map of attributes to be used in New Relic event tracking
         */
        val toContentMetadata: Map<String, String>
            get() = listOfNotNull(
                    // JasperNow - An attribute known as Content ID in SDK
                    ATTRIBUTE_ASSET_ID to contentId,
                    // JasperNow - An attribute known as Content Title in SDK
                    ATTRIBUTE_ASSET_NAME to titleWithSeasonAndEpisode,
                    // JasperNow - An attribute known as Content Type in SDK
                    ATTRIBUTE_ASSET_TYPE to this.attributeAssetType,
                    // JasperNow - An attribute known as DRM Schema in SDK
                    ATTRIBUTE_DRM to this.attributeDrmType,
                    // JasperNow - An attribute known as Streaming Type in SDK
                    ATTRIBUTE_STREAM_FORMAT to this.attributeStreamFormat,
                    // JasperNow - An attribute known as Connection Status
                    if (platform.isWeb(true)) null else ATTRIBUTE_NETWORK_TYPE to networkType,
                    // JasperNow - An attribute known as Content SubType in SDK
                    contentType?.let { ATTRIBUTE_ASSET_SUB_TYPE to it },
                    // JasperNow - An attribute known as Video Hosting Platform in SDK
                    manifestHost?.let { ATTRIBUTE_CAPI_PROVIDER to it },
                    // JasperNow - An attribute known as Content Subscription Type in SDK
                    ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE to this.attributeContentAuthenticationResources,
                    // JasperNow - An attribute known as Content UUID in SDK
                    ATTRIBUTE_STREAMING_ID to contentPackageId,
                    // JasperNow - An attribute known as Play Method in SDK
                    ATTRIBUTE_PLAY_METHOD to playMethod.newRelicName
            ).toMap() + toBaseContentMetadata

    }

    /**
     * The map of base attributes to be used in New Relic event tracking that can be used across [Initial]
     * and [Trackable]
     */
    val toBaseContentMetadata: Map<String, String>
        get() = listOfNotNull(
                // JasperNow - An attribute known as Core Partition to Brand
                ATTRIBUTE_BRAND to brand,
                // JasperNow - An attribute known as AIS UID to Jwt Ais Id
                jwtAisId?.let { ATTRIBUTE_AIS_ID to it },
                // JasperNow - An attribute known as Device Id in SDK
                deviceId?.let { ATTRIBUTE_DEVICE_ID to it },
                // JasperNow - An attribute known as Content Audio Language in SDK
                ATTRIBUTE_PLAYBACK_LANGUAGE to this.attributeContentLanguage,
                // JasperNow - An attribute known as Content Language
                ATTRIBUTE_CONTENT_LANGUAGE to this.attributeContentLanguage,
                // JasperNow - An attribute known as SDK_Platform
                ATTRIBUTE_JASPER_PLATFORM to platform.displayName,
                // JasperNow - An attribute known as SDK_Version
                ATTRIBUTE_JASPER_VERSION to platformVersion
        ).toMap()

    /**
     * Attribute keys here must stay distinct between the Trackable list and toBaseContentMetadata.
     * The two maps are joined with Map.plus, where the right-hand map wins, so a base key reused
     * in the Trackable list would replace the Trackable value without any error. The event filters
     * are anchored at both ends and allow only capitals and underscores after the prefix.
     * CONTENT_EVENT_FILTER_REGEX matches CONTENT_MANIFEST_REQUEST, CONTENT_CC_ERROR and
     * CONTENT_PAUSE. ADS_NON_CRITICAL_ERROR begins with ADS_ rather than AD_, so
     * AD_EVENT_FILTER_REGEX does not match it. PLAYER_ERROR, PLAYER_NON_CRITICAL_ERROR,
     * PLAYER_NON_CRITICAL_ERROR_RECOVERED, NETWORK_CHANGED, BACKGROUND and FOREGROUND match
     * neither filter. A new event name is caught by a filter only if it follows one of these
     * prefixes exactly.
     */
    companion object {

        /**
         * The name of the New Relic event emitted when a content manifest request is made.
         */
        const val EVENT_PLAYER_CREATED = "CONTENT_MANIFEST_REQUEST"

        /**
         * The name of the New Relic event emitted when a CC error occurs.
         */
        const val EVENT_CC_ERROR = "CONTENT_CC_ERROR"

        /**
         * The name of the New Relic event emitted when a player error occurs.
         */
        const val EVENT_PLAYER_ERROR = "PLAYER_ERROR"

        /**
         * The name of the New Relic event emitted when a player non-critical error occurs.
         */
        const val EVENT_PLAYER_NON_CRITICAL_ERROR = "PLAYER_NON_CRITICAL_ERROR"

        /**
         * The name of the New Relic event emitted when a player non-critical error is recovered.
         */
        const val EVENT_PLAYER_NON_CRITICAL_ERROR_RECOVERED = "PLAYER_NON_CRITICAL_ERROR_RECOVERED"

        /**
         * The name of the New Relic event emitted when the network changes while playing.
         */
        const val EVENT_NETWORK_CHANGED = "NETWORK_CHANGED"

        /**
         * The name of the New Relic event emitted when the app goes into the background.
         */
        const val EVENT_BACKGROUND = "BACKGROUND"

        /**
         * The name of the New Relic event emitted when the app enters the foreground.
         */
        const val EVENT_FOREGROUND = "FOREGROUND"

        /**
         * The name of the New Relic event emitted from the ima adEvent observer when a non-critical error is
         * reported.
         */
        const val EVENT_ADS_NON_CRITICAL_ERROR = "ADS_NON_CRITICAL_ERROR"

        /**
         * The name of the New Relic event emitted when the content is paused.
         */
        const val EVENT_CONTENT_PAUSE = "CONTENT_PAUSE"

        /**
         * The name of the New Relic attribute representing the default language to use for playback
         */
        const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playbackLanguage"

        /**
         * The name of the New Relic attribute representing the language of the content package
         */
        const val ATTRIBUTE_CONTENT_LANGUAGE = "contentLanguage"

        /**
         * The name of the New Relic attribute representing the id of the player (non-cast player)
         */
        const val ATTRIBUTE_PLAYER_ID = "playerId"

        /**
         * The name of the New Relic attribute representing the brand of the product
         */
        const val ATTRIBUTE_BRAND = "brand"

        /**
         * The name of the New Relic attribute representing the AIS UID
         */
        const val ATTRIBUTE_AIS_ID = "aisuid" // JasperNow - An attribute known as AIS UID to Jwt Ais Id

        /**
         * The name of the New Relic attribute representing the id of the device
         */
        const val ATTRIBUTE_DEVICE_ID = "deviceId" // JasperNow - An attribute known as Device Id

        /**
         * The name of the New Relic attribute representing the DRM type
         */
        const val ATTRIBUTE_DRM = "drm"

        /**
         * The name of the New Relic attribute representing the network type of the device
         */
        const val ATTRIBUTE_NETWORK_TYPE = "networkType"

        /**
         * The name of the New Relic attribute representing the format of the stream
         */
        const val ATTRIBUTE_STREAM_FORMAT = "streamFormat"

        /**
         * The name of the New Relic attribute representing the platform of the device that is playing content
         * (web, mobile or TV)
         */
        const val ATTRIBUTE_JASPER_PLATFORM = "jasperPlatform"

        /**
         * The name of the New Relic attribute representing the platform version of the device that is playing content
         */
        const val ATTRIBUTE_JASPER_VERSION = "jasperVersion"

        /**
         * The name of the New Relic attribute representing the error code generated from a Player condition
         */
        const val ATTRIBUTE_ERROR_CODE = "errorCode"

        /**
         * The name of the New Relic attribute representing the message of a player condition
         */
        const val ATTRIBUTE_MESSAGE = "message"

        /**
         * The name of the New Relic attribute representing the stack trace of a player condition
         */
        const val ATTRIBUTE_ERROR_STACK_TRACE = "errorStackTrace"

        /**
         * The name of the New Relic attribute representing the platform error code of a player condition
         */
        const val ATTRIBUTE_ERROR_PLATFORM_CODE = "errorPlatformCode"

        /**
         * The name of the New Relic attribute representing the severity of a player condition
         */
        const val ATTRIBUTE_ERROR_SEVERITY = "errorSeverity"

        /**
         * The name of the New Relic attribute representing the human-readable message of a platform error from
         * a Player condition
         */
        const val ATTRIBUTE_ERROR_MESSAGE = "errorMessage"

        /**
         * The name of the New Relic attribute representing the type of Player condition that occurred
         */
        const val ATTRIBUTE_ERROR_TYPE = "errorType"

        /**
         * The name of the New Relic attribute that represent the timing at which the player condition occurred
         */
        const val ATTRIBUTE_ERROR_TIMING = "errorTiming"

        /**
         * The name of the New Relic attribute representing the time interval since the content manifest request
         */
        const val ATTRIBUTE_TIME_SINCE_PLAYER_CREATED = "timeSinceContentManifestRequest"

        /**
         * The name of the New Relic attribute representing the time interval between the previous non-critical
         * error and now covering from a non-critical error to a non-critical error recovered
         */
        const val ATTRIBUTE_TIME_SINCE_PLAYER_ERROR = "timeSincePlayerError"

        /**
         * The name of the New Relic attribute representing the time interval between the current time and when
         * the app went into foreground mode
         */
        const val ATTRIBUTE_TIME_SINCE_FOREGROUND = "timeSinceForeground"

        /**
         * The name of the New Relic attribute representing the time interval between the current time and when
         * the app went into background mode
         */
        const val ATTRIBUTE_TIME_SINCE_BACKGROUND = "timeSinceBackground"

        /**
         * The name of the New Relic attribute representing the time interval between the current time and when
         * the network type changed
         */
        const val ATTRIBUTE_TIME_SINCE_NETWORK_CHANGED = "timeSinceNetworkChanged"

        /**
         * The name of the New Relic attribute representing the content asset id
         */
        private const val ATTRIBUTE_ASSET_ID = "assetId"

        /**
         * The name of the New Relic attribute representing the name of the asset being played
         */
        private const val ATTRIBUTE_ASSET_NAME = "assetName"

        /**
         * The name of the New Relic attribute representing the type of asset being played (Live or VOD)
         */
        private const val ATTRIBUTE_ASSET_TYPE = "assetType"

        /**
         * The name of the New Relic attribute representing the sub type of the asset being played
         */
        private const val ATTRIBUTE_ASSET_SUB_TYPE = "assetSubType"

        /**
         * The name of the New Relic attribute representing the subscription type of the content
         */
        private const val ATTRIBUTE_CONTENT_SUBSCRIPTION_TYPE = "contentSubscriptionType"

        /**
         * The name of the New Relic attribute representing the platform that hosts the assets
         */
        private const val ATTRIBUTE_CAPI_PROVIDER = "capiProvider"

        /**
         * The name of the New Relic attribute representing the strategy/approach used to load the asset
         */
        private const val ATTRIBUTE_PLAY_METHOD = "playMethod"

        /**
         * The name of the New Relic attribute representing the unique id used when searching CAPI
         */
        private const val ATTRIBUTE_STREAMING_ID = "streamingId"

        /**
         * The name of the New Relic event filter that includes all AD related events
         */
        const val AD_EVENT_FILTER_REGEX = "^AD_[A-Z_]+$"

        /**
         * The name of the New Relic event filter that includes all CONTENT related events
         */
        const val CONTENT_EVENT_FILTER_REGEX = "^CONTENT_[A-Z_]+$"

        /**
         * Represents an event error that occurred during playback
         */
        const val ERROR_TIMING_PLAYBACK = "playback"

        /**
         * Represents an event error that occurred after player is initialized
         */
        const val ERROR_TIMING_INITIAL = "initial"

        /**
         * The name of the New Relic attribute representing the type of video analytics action (eg. Pause, Seek, Quality Up)
         */
        const val ATTRIBUTE_ACTION_NAME = "actionName"
    }
}
