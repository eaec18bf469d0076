/*
 * Forwards the player's telemetry and state streams to a New Relic analytics provider.
 * startMonitoring subscribes on one CancellableManager to the shared telemetry event stream, which
 * carries session changes, ad events, non-critical errors and user interactions. It also
 * subscribes to separate publishers for player errors, connectivity, application state and WebVTT
 * validation. Each stream is combined with newRelicTrackersConfigured, and most handlers drop
 * events until that flag is true. On a session change the trackers are filled with content
 * metadata once the native player, manifest type and connectivity have emitted, and several
 * handlers skip sending while casting.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.newrelic.JasperNewRelicContent
import ca.zenvazo.jasper.analytics.newrelic.JasperNewRelicPlayMethod
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.connectivity.JasperCellularConnectivityType
import ca.zenvazo.jasper.connectivity.JasperConnectivityType
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperManifestWebVTTValidationState
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformAdTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlatformNonCriticalTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlatformNonCriticalTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlatformTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackSessionChangedTelemetryEventType
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState

import org.reactivestreams.Publisher

/**
 * The brand, language, platform, version and id values are fixed for the listener's life and go
 * into every content metadata payload. The publishers are either subscribed to as streams or read
 * once through Promise.from. getPlayerStateBeforeBackground is only called when the application
 * state changes.
 */
class NewRelicAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val platformAnalyticsProvider: JasperPlatformNewRelicAnalyticsProvider,
    private val platform: JasperPlatform,
    private val platformVersion: String,
    private val brand: JasperBrand,
    private val playbackLanguage: JasperLanguage,
    private val manifestType: Publisher<JasperManifestType>,
    private val applicationState: Publisher<ApplicationState>,
    private val connectivity: Publisher<JasperConnectivityType>,
    private val playerError: Publisher<JasperPlayerError>,
    private val manifestWebVTTValidationState: Publisher<JasperManifestWebVTTValidationState>,
    private val jwtAisId: String?,
    private val deviceId: String?,
    private val newRelicTrackersConfigured: Publisher<Boolean>,
    private val isCasting: Publisher<Boolean>,
    private val nativePlayer: Publisher<Any>,
    private val getPlayerStateBeforeBackground: () -> JasperPlayerState?
) : TelemetryListener {
    /**
     * True once a session change has been handled, so the next change first ends the earlier
     * content on the provider. It is kept in an atomic delegate because a stream subscriber writes
     * it and a promise callback reads it.
     */
    private var hasAlreadyPlayedContent by atomic(false)

    /**
     * Every subscription is tied to the caller's manager except application state, which has its
     * own manager that is cancelled on the UI thread. The cancel callback is added last, so
     * cancelling the manager both stops the streams and calls onPlayerDestroyed.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        monitorPlaybackSessionChangedEvents(cancellableManager)
        monitorPlayerPlatformAdEvents(cancellableManager)
        monitorPlayerError(cancellableManager)
        monitorConnectivity(cancellableManager)
        monitorApplicationState(cancellableManager)
        monitorManifestWebVTTError(cancellableManager)
        monitorUserInteractions(cancellableManager)

        cancellableManager.add {
            onPlayerDestroyed()
        }
    }

    private fun monitorPlaybackSessionChangedEvents(cancellableManager: CancellableManager) {
        // Only CHANGED session events count. safeCombine pairs the latest event with the latest
        // flag value, so a flag that turns true after a session change still lets that change
        // populate the trackers.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackSessionChangedTelemetryEvent }
            .map { it as JasperPlaybackSessionChangedTelemetryEvent }
            .filter { it.type == JasperPlaybackSessionChangedTelemetryEventType.CHANGED }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (event, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }

                populateTrackersOnContentChanged(event.properties.playbackSessionInfo, cancellableManager)
            }
    }

    private fun monitorUserInteractions(cancellableManager: CancellableManager) {
        // User interaction tracking is set up only on iOS and tvOS; other platforms get no
        // subscription at all.
        if (!listOf(JasperPlatform.IOS, JasperPlatform.TVOS).contains(platform)) return

        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperUserInteractionTelemetryEvent }
            .map { it as JasperUserInteractionTelemetryEvent }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (event, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) return@subscribe
                // A skip start and a scrub end both open a seek on the provider; every other
                // interaction type is ignored.
                when (event.type) {
                    JasperUserInteractionType.START_SKIP -> {
                        platformAnalyticsProvider.startSeekingEvent()
                    }
                    JasperUserInteractionType.END_SCRUB -> {
                        platformAnalyticsProvider.startSeekingEvent()
                    }
                    else -> {}
                }
            }
    }

    /**
     * Nothing is sent until the native player publisher yields a value. When content was already
     * played, onContentEnded closes it first. A null session info skips the metadata step, but the
     * time-related events are still sent.
     */
    private fun populateTrackersOnContentChanged(
        playbackSessionInfo: JasperPlaybackSessionInfo?,
        cancellableManager: CancellableManager
    ) {
        Promise.from(nativePlayer, cancellableManager).onSuccess {
            if (hasAlreadyPlayedContent) {
                platformAnalyticsProvider.onContentEnded()
            }

            playbackSessionInfo?.let { info ->
                populateTrackersWithContentMetadata(info, cancellableManager)
            }

            sendTimeRelatedEvents()
        }
        // The flag is set when the change is seen, outside the promise, so it marks that a later
        // change must end the content started here.
        hasAlreadyPlayedContent = true
    }

    private fun monitorPlayerPlatformAdEvents(cancellableManager: CancellableManager) {
        // Only AD and AD_ERROR events reach the provider, and only after trackers are configured;
        // the raw event object is passed on untyped.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlatformAdTelemetryEvent }
            .map { it as JasperPlatformAdTelemetryEvent }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (event, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }

                when (event.type) {
                    JasperPlatformAdTelemetryEventType.AD -> onAdEvent(event.properties.event)
                    JasperPlatformAdTelemetryEventType.AD_ERROR -> onAdError(event.properties.event)
                    else -> {}
                }
            }

        // Non-critical ad events are a separate event class, so a second subscription on the same
        // stream handles them; only NON_CRITICAL_AD_ERROR is forwarded.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlatformAdNonCriticalTelemetryEvent }
            .map { it as JasperPlatformAdNonCriticalTelemetryEvent }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (event, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }

                when (event.type) {
                    JasperPlatformAdTelemetryEventType.NON_CRITICAL_AD_ERROR -> onNonCriticalAdError(event.properties)
                    else -> {}
                }
            }
    }

    private fun monitorPlayerError(cancellableManager: CancellableManager) {
        // Unlike the other monitors, player errors are sent whether or not trackers are
        // configured; the flag only chooses between a playback error and an initial error. Errors
        // of type NOT_SET are dropped, and nothing is sent while casting.
        playerError
            .filter { it.type != JasperPlayerErrorType.NOT_SET }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (playerError, newRelicTrackersConfigured) ->
                Promise.from(isCasting, cancellableManager).onSuccess { isCasting ->
                    if (isCasting) return@onSuccess

                    val mode = if (newRelicTrackersConfigured) "playback" else "initial"
                    // Null fields become empty strings, and the filter then removes them. For
                    // example, an error with a null code and a null platform code sends no
                    // errorCode or errorPlatformCode key. The stack trace is cut to
                    // MAX_NUMBER_OF_CHARACTERS_FOR_STRING_ATTRIBUTE characters.
                    val metadata = mapOf(
                        "actionName" to "PLAYER_ERROR",
                        "errorType" to playerError.type.name,
                        "errorCode" to (playerError.code ?: ""),
                        "errorPlatformCode" to "${playerError.platformCode ?: ""}",
                        "errorMessage" to (playerError.message ?: ""),
                        "errorStackTrace" to (playerError.stackTrace?.take(MAX_NUMBER_OF_CHARACTERS_FOR_STRING_ATTRIBUTE) ?: ""),
                        "errorSeverity" to playerError.severity.name,
                        "errorTiming" to mode
                    )
                        .filter { it.value.isNotEmpty() }

                    when (newRelicTrackersConfigured) {
                        true -> platformAnalyticsProvider.sendPlayerErrorEvent(metadata)
                        false -> {
                            // With no trackers populated yet, the listener's fixed identity fields
                            // are attached to the error here. Where a key is shared, the added
                            // entries replace the error's entries.
                            val finalMetadata = metadata + JasperNewRelicContent.Initial(
                                playbackLanguage,
                                brand.brandName,
                                platform,
                                platformVersion,
                                jwtAisId,
                                deviceId
                            ).toContentMetadata
                            platformAnalyticsProvider.sendInitialPlayerErrorEvent(finalMetadata)
                        }
                    }
                }
            }

        // FairPlay non-critical errors and their recoveries go out as custom events; other
        // non-critical types are ignored.
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlatformNonCriticalTelemetryEvent }
            .map { it as JasperPlatformNonCriticalTelemetryEvent }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (event, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }

                when (event.type) {
                    JasperPlatformTelemetryEventType.NON_CRITICAL_FAIRPLAY_ERROR -> {
                        onNonCriticalPlayerError(event.properties)
                    }
                    JasperPlatformTelemetryEventType.NON_CRITICAL_FAIRPLAY_ERROR_RESOLVED -> {
                        onNonCriticalPlayerErrorResolved(event.properties)
                    }
                    else -> {}
                }
            }
    }

    private fun monitorApplicationState(cancellableManager: CancellableManager) {
        // The private manager lets this subscription be torn down on the UI thread when the outer
        // manager is cancelled. The casting promise below still uses the outer manager.
        val manager = CancellableManager()
        // The application state subscription is cancelled on the UI thread
        cancellableManager.add {
            UIThreadDispatchQueue().dispatch { manager.cancel() }
        }

        // distinctUntilChanged stops a repeated state from sending a duplicate background or
        // foreground event.
        applicationState
            .distinctUntilChanged()
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(manager) { (applicationState, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }
                // The player state is read when the event is handled, before the casting check
                // resolves.
                val playerState = getPlayerStateBeforeBackground()

                Promise.from(isCasting, cancellableManager).onSuccess { isCasting ->
                    if (isCasting) {
                        return@onSuccess
                    }
                    // Only BACKGROUND sends a background event; every other state is reported as
                    // foreground. isPlaying and isPlayingAd default to false when no saved player
                    // state exists.
                    when (applicationState) {
                        ApplicationState.BACKGROUND ->
                            platformAnalyticsProvider.sendBackgroundEvent("BACKGROUND")

                        else ->
                            platformAnalyticsProvider.sendForegroundEvent("FOREGROUND", playerState?.isPlaying() ?: false, playerState?.isPlayingAd() ?: false)
                    }
                }
            }
    }

    private fun monitorConnectivity(cancellableManager: CancellableManager) {
        // No connectivity tracking is set up when isWeb(true) holds.
        if (platform.isWeb(true)) return

        // Only changes in connectivity are reported, and none are reported while casting.
        connectivity
            .distinctUntilChanged()
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (connectivity, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }
                Promise.from(isCasting, cancellableManager).onSuccess { isCasting ->
                    if (isCasting) {
                        return@onSuccess
                    }
                    sendNetworkChangedEvent(connectivity)
                }
            }
    }

    private fun monitorManifestWebVTTError(cancellableManager: CancellableManager) {
        // Only the INVALID state produces an event; every other validation state is filtered out
        // before the flag check.
        manifestWebVTTValidationState
            .filter { it == JasperManifestWebVTTValidationState.INVALID }
            .safeCombine(newRelicTrackersConfigured)
            .subscribe(cancellableManager) { (_, newRelicTrackersConfigured) ->
                if (!newRelicTrackersConfigured) {
                    return@subscribe
                }
                Promise.from(isCasting, cancellableManager).onSuccess { isCasting ->
                    if (isCasting) {
                        return@onSuccess
                    }
                    sendManifestWebVTTInvalidEvent()
                }
            }
    }

    /**
     * The four event names are given in the same order as the four timeSince attribute names. They
     * are followed by two patterns that match upper-case names prefixed CONTENT_ or AD_.
     */
    private fun sendTimeRelatedEvents() {
        platformAnalyticsProvider.sendTimeRelatedEvents(
            "CONTENT_MANIFEST_REQUEST",
            "FOREGROUND",
            "BACKGROUND",
            "NETWORK_CHANGED",
            "timeSinceContentManifestRequest",
            "timeSinceForeground",
            "timeSinceBackground",
            "timeSinceNetworkChanged",
            "^CONTENT_[A-Z_]+$",
            "^AD_[A-Z_]+$"
        )
    }

    /**
     * Sent when the manifest's WebVTT state becomes INVALID, with timeSinceContentManifestRequest
     * as the timing attribute and no extra attributes.
     */
    internal fun sendManifestWebVTTInvalidEvent() {
        platformAnalyticsProvider.sendPlayerCustomEvent(
            "CONTENT_CC_ERROR",
            "timeSinceContentManifestRequest",
            emptyMap()
        )
    }

    /**
     * Runs from the cancel callback registered in startMonitoring.
     */
    internal fun onPlayerDestroyed() {
        platformAnalyticsProvider.onPlayerDestroyed()
    }

    private fun onAdEvent(adEvent: Any) {
        platformAnalyticsProvider.onAdEvent(adEvent)
    }

    private fun onAdError(adError: Any) {
        platformAnalyticsProvider.onAdError(adError)
    }

    private fun onNonCriticalAdError(eventProperties: JasperPlatformAdNonCriticalTelemetryEventProperties) {
        // The error code and debug message of a non-critical ad error are sent as errorCode and
        // errorMessage.
        platformAnalyticsProvider.sendPlayerCustomEvent("ADS_NON_CRITICAL_ERROR", "timeSinceContentManifestRequest", mapOf("errorCode" to eventProperties.code, "errorMessage" to eventProperties.debugMessage))
    }

    private fun onNonCriticalPlayerError(eventProperties: JasperPlatformNonCriticalTelemetryEventProperties) {
        platformAnalyticsProvider.sendPlayerCustomEvent("PLAYER_NON_CRITICAL_ERROR", "timeSinceContentManifestRequest", mapOf("playerId" to eventProperties.playerId, "errorMessage" to eventProperties.debugMessage))
    }

    private fun onNonCriticalPlayerErrorResolved(eventProperties: JasperPlatformNonCriticalTelemetryEventProperties) {
        // The recovery event reuses playerId but puts the debug message under message rather than
        // errorMessage.
        platformAnalyticsProvider.sendPlayerCustomEvent("PLAYER_NON_CRITICAL_ERROR_RECOVERED", "timeSinceContentManifestRequest", mapOf("playerId" to eventProperties.playerId, "message" to eventProperties.debugMessage))
    }

    private fun populateTrackersWithContentMetadata(
        playbackSessionInfo: JasperPlaybackSessionInfo,
        cancellableManager: CancellableManager
    ) {
        // Waits until both the manifest type and the connectivity have emitted.
        Promise.from(
            manifestType.safeCombine(connectivity),
            cancellableManager
        ).onSuccess {
            // The combined value is a pair: the manifest type first, then the connectivity.
            val (manifestType, connectivityType) = it
            val contentMetadata = playbackSessionInfo.metaData.contentMetadata

            // Per-session content fields are merged with the listener's fixed identity fields. The
            // helpers below derive the play method and network type, and a null content type stays
            // null.
            val content = JasperNewRelicContent.Trackable(
                contentId = contentMetadata.contentId,
                contentPackageId = contentMetadata.contentPackageId,
                contentType = contentMetadata.contentType?.value,
                contentAuthentication = contentMetadata.authenticationResources,
                titleWithSeasonAndEpisode = contentMetadata.titleWithSeasonAndEpisode,
                isLive = contentMetadata.isLive,
                manifestHost = contentMetadata.manifestHost,
                playMethod = getCurrentPlayMethod(playbackSessionInfo.playbackSessionContext),
                manifestType = manifestType,
                networkType = getAttributeNetworkTypeFromConnectivityType(connectivityType),
                playbackLanguage = playbackLanguage,
                brand = brand.brandName,
                platform = platform,
                platformVersion = platformVersion,
                jwtAisId = jwtAisId,
                deviceId = deviceId
            )
            // The manifest URL is passed alongside the metadata rather than inside it.
            platformAnalyticsProvider.populateTrackersWithContentMetadata(content.toContentMetadata, playbackSessionInfo.metaData.manifestMetadata.manifestUrl)
        }
    }

    internal fun getCurrentPlayMethod(playbackSessionContext: JasperPlaybackSessionContext): JasperNewRelicPlayMethod {
        // Only sessions coming from UP_NEXT count as up-next plays; every other origin is reported
        // as USER.
        return when (playbackSessionContext.comingFrom) {
            JasperPlaybackSessionContextComingFrom.UP_NEXT -> JasperNewRelicPlayMethod.UP_NEXT
            else -> JasperNewRelicPlayMethod.USER
        }
    }

    internal fun sendNetworkChangedEvent(connectivityType: JasperConnectivityType) {
        // The provider call is dispatched onto the UI thread.
        UIThreadDispatchQueue().dispatch {
            platformAnalyticsProvider.sendNetworkChangedEvent("NETWORK_CHANGED", "networkType", getAttributeNetworkTypeFromConnectivityType(connectivityType))
        }
    }

    internal fun getAttributeNetworkTypeFromConnectivityType(connectivityType: JasperConnectivityType): String {
        // Sets the networkType attribute: WIFI gives WiFi and NONE gives NA. Cellular gives its
        // type tag, except CELLULAR_NA, which becomes Mobile. The when has no else branch, so a
        // new connectivity subtype needs a branch here before the code compiles.
        return when (connectivityType) {
            is JasperConnectivityType.WIFI -> "WiFi"
            is JasperConnectivityType.CELLULAR -> {
                if (connectivityType.type == JasperCellularConnectivityType.CELLULAR_NA) "Mobile" else connectivityType.type.tag
            }
            is JasperConnectivityType.NONE -> "NA"
        }
    }

    private companion object {
        /**
         * Upper limit on the length of the stack trace sent with player errors.
         */
        const val MAX_NUMBER_OF_CHARACTERS_FOR_STRING_ATTRIBUTE = 4094
    }
}
