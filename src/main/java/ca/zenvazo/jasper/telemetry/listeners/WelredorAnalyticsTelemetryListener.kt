/*
 * Turns playback readiness into a Welredor session-start report. startMonitoring narrows the
 * telemetry stream to READY_TO_PLAY playback events. For each one it waits on a Promise built from
 * combining the view size and UI language publishers. logSessionStarted then moves to the UI
 * thread and hands the provider a JasperWelredorContent assembled from the event's content
 * metadata, the constructor settings and the optional host application information. Small helpers
 * map platform, language and sign-in state to the strings the report carries.
 */
package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContent
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorContentInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorMediaInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorPlayerInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorProductInformation
import ca.zenvazo.jasper.analytics.welredor.JasperWelredorUserInformation
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLanguage.EN
import ca.zenvazo.jasper.api.capi.models.JasperLanguage.FR
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlatform.ANDROID
import ca.zenvazo.jasper.player.JasperPlatform.ANDROID_TV
import ca.zenvazo.jasper.player.JasperPlatform.IOS
import ca.zenvazo.jasper.player.JasperPlatform.TVOS
import ca.zenvazo.jasper.player.JasperPlatform.WEB
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.telemetry.JasperTelemetryEventPublisher
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEvent
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventProperties
import ca.zenvazo.jasper.telemetry.models.JasperPlaybackTelemetryEventType

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Reports one Welredor session start for each READY_TO_PLAY playback event, using the view size
 * and UI language available at that moment.
 */
class WelredorAnalyticsTelemetryListener(
    private val telemetryEventPublisher: JasperTelemetryEventPublisher,
    private val platformTelemetryProvider: JasperPlatformWelredorAnalyticsProvider,
    private val platform: JasperPlatform,
    private val destinationCode: String,
    private val playerViewSize: Publisher<JasperPlayerViewSize>,
    private val brand: JasperBrand,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val playbackLanguage: JasperLanguage,
    private val hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?
) : TelemetryListener {

    /**
     * The cast after the first filter cannot fail, because only playback events pass that filter,
     * and it lets the second filter read the playback event type. Each matching event creates its
     * own Promise from the combined publishers rather than sharing one.
     */
    override fun startMonitoring(cancellableManager: CancellableManager) {
        telemetryEventPublisher.telemetryEventPublisher
            .filter { it is JasperPlaybackTelemetryEvent }
            .map { it as JasperPlaybackTelemetryEvent }
            .filter { it.type == JasperPlaybackTelemetryEventType.READY_TO_PLAY }
            .subscribe(cancellableManager) { event ->
                Promise.from(playerViewSize.safeCombine(uiLanguage))
                    .onSuccess { (playerViewSize, uiLanguage) ->
                        logSessionStarted(event.properties, playerViewSize(playerViewSize), uiLanguage)
                    }.onError {
                        // Without a view size or UI language, report no size and English
                        logSessionStarted(event.properties, null, EN)
                    }
            }
    }

    /**
     * The content is built inside the dispatched block, so both reading the metadata and calling
     * the provider happen on the UI thread, even when the Promise settles elsewhere.
     */
    internal fun logSessionStarted(properties: JasperPlaybackTelemetryEventProperties, playerViewSize: String?, uiLanguage: JasperLanguage) {
        UIThreadDispatchQueue().dispatch {
            platformTelemetryProvider.onSessionStarted(
                getWelredorContent(properties.playbackSessionInfo.metaData.contentMetadata, playerViewSize, uiLanguage)
            )
        }
    }

    /**
     * The null-safe calls on contentType, mediaType and the host information leave those fields
     * null when the values are absent. The view size and UI language come from the caller, while
     * the playback language is fixed at construction.
     */
    private fun getWelredorContent(
        contentMetadata: JasperContentMetadata,
        playerViewSize: String?,
        uiLanguage: JasperLanguage
    ): JasperWelredorContent {
        // If durationInSeconds is fractional, toInt drops the fraction, so 1799.9 seconds reports
        // as 1799. multiplex is always reported as false.
        return JasperWelredorContent(
            JasperWelredorContentInformation(
                originator = contentMetadata.ownerName,
                genres = contentMetadata.genres,
                channel = contentMetadata.channel,
                type = contentMetadata.contentType?.value,
                videoLanguage = contentMetadata.contentLanguage,
                show = contentMetadata.mainTitle,
                season = contentMetadata.seasonNumber,
                episodeNumber = contentMetadata.episodeNumber,
                episodeName = contentMetadata.episodeTitle
            ),
            JasperWelredorMediaInformation(
                type = contentMetadata.mediaType?.value,
                destinationCode = destinationCode,
                length = contentMetadata.durationInSeconds.toInt(),
                name = contentMetadata.mediaName
            ),
            JasperWelredorPlayerInformation(
                name = playerName(),
                resolution = playerViewSize,
                multiplex = false
            ),
            JasperWelredorProductInformation(
                platform = platformName(),
                brand = brand.remoteConfigName,
                environment = hostApplicationAnalyticsInformation?.environment
            ),
            JasperWelredorUserInformation(
                authenticationID = hostApplicationAnalyticsInformation?.userAuthenticationID,
                authenticationBDU = hostApplicationAnalyticsInformation?.userAuthenticationBDU,
                authenticationStatus = authenticationStatus(),
                profileType = hostApplicationAnalyticsInformation?.userProfileType,
                subscriptionType = hostApplicationAnalyticsInformation?.userSubscriptionType,
                uiLanguage = language(uiLanguage),
                playbackLanguage = language(playbackLanguage)
            )
        )
    }

    /**
     * Joins width and height with an x: a width of 1920 and a height of 1080 give 1920x1080, which
     * becomes the player resolution.
     */
    internal fun playerViewSize(playerViewSize: JasperPlayerViewSize): String = "${playerViewSize.width}x${playerViewSize.height}"

    /**
     * The TV platforms reuse the phone player names: ANDROID_TV reports JasperPlayerAndroid and
     * TVOS reports JasperPlayeriOS. Any other platform value gives null.
     */
    private fun playerName(): String? {
        return when (platform) {
            WEB -> "JasperPlayerWeb"
            ANDROID -> "JasperPlayerAndroid"
            IOS -> "JasperPlayeriOS"
            ANDROID_TV -> "JasperPlayerAndroid"
            TVOS -> "JasperPlayeriOS"
            else -> null
        }
    }

    /**
     * Unlike playerName, only WEB, ANDROID and IOS get a platform name here; ANDROID_TV, TVOS and
     * any other value report null.
     */
    private fun platformName(): String? {
        return when (platform) {
            WEB -> "web"
            ANDROID -> "android"
            IOS -> "ios"
            else -> null
        }
    }

    /**
     * Only an explicit true counts as logged in; false, a null status or missing host information
     * all give anonymous.
     */
    private fun authenticationStatus() = if (hostApplicationAnalyticsInformation?.userAuthenticationStatus == true) "logged in" else "anonymous"

    /**
     * This is an expression with no else branch, so it must cover every JasperLanguage value. Any
     * new value needs its own string here, and the mapping serves both the UI and playback
     * languages.
     */
    private fun language(language: JasperLanguage) = when (language) {
        EN -> "english"
        FR -> "french"
    }
}
