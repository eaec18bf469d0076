/*
 * Builds the debug overlay's view model for one player and keeps it supplied with live data. Two
 * behavior subjects hold rolling, timestamped logs of user interactions and ad events, which are
 * filled from the player's publishers once the component is first presented. A derived publisher
 * encodes an instance snapshot from the current playback request, the UI language and the player,
 * brand and global configuration. The overlay's visibility follows the player's debug-overlay
 * flag, and its action toggles play and pause from the player state.
 */
package ca.zenvazo.jasper.viewmodels.player.debug

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.advertising.JasperAdsUseCase
import ca.zenvazo.jasper.advertising.JasperDisplayAdsUseCase
import ca.zenvazo.jasper.api.config.models.JasperGlobalConfiguration
import ca.zenvazo.jasper.api.config.models.JasperInstanceSnapshot
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.configexplorer.JasperConfigurationExplorerUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.state.JasperInstanceSnapshotManagementUseCase
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.player.JasperLifecycleAwareComponent

import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class JasperDebugOverlayComponent(
    private val player: JasperKorePlayer,
    jasperVersionName: String,
    i18N: I18N,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    instanceSnapshotManagementUseCase: JasperInstanceSnapshotManagementUseCase,
    playerConfiguration: JasperPlayerConfiguration,
    displayAdsUseCase: JasperDisplayAdsUseCase,
    adsUseCase: JasperAdsUseCase,
    configurationExplorerUseCase: JasperConfigurationExplorerUseCase,
) : JasperLifecycleAwareComponent {

    /**
     * Starts empty so the overlay has a list before any interaction arrives; entries are
     * timestamped and capped by LOG_MAX_SIZE.
     */
    private val userInteractionLog = Publishers.behaviorSubject<List<Pair<Instant, JasperUserInteraction>>>(
        emptyList(),
    )

    /**
     * Same shape and cap as the interaction log, but for the player's ad events.
     */
    private val adEventLog = Publishers.behaviorSubject<List<Pair<Instant, JasperAdEvent>>>(
        emptyList(),
    )

    /**
     * Each playback request that passes the filter is paired with the latest UI language, and the
     * pair is turned into a snapshot that the snapshot use case encodes, so a new encoding follows
     * whenever either input emits.
     */
    private val encodedInstanceSnapshot = player.currentPlaybackSession.playbackRequest()
        .filterValue()
        .safeCombine(JasperConfiguration.uiLanguage)
        .map { (request, language) ->
            val snapshotVersion = instanceSnapshotManagementUseCase.instanceSnapshotVersion
            // Brand configuration and log level are read when the mapping runs and are not
            // observed, so later changes to them show only after the next request or language
            // emission.
            val configuration = player.brandConfiguration
            val streaming = request.asStreamingRequest()
            val global = JasperGlobalConfiguration(
                logLevel = JasperLogger.instance.logLevel.name,
                uiLanguage = language.code,
            )
            val snapshot = JasperInstanceSnapshot(
                version = snapshotVersion,
                playerConfiguration = playerConfiguration,
                playbackRequest = streaming,
                brandConfiguration = configuration,
                globalConfiguration = global,
            )
            instanceSnapshotManagementUseCase.generate(snapshot)
        }

    /**
     * The player acts as the property source, the user interaction monitor and the state source,
     * while both logs are handed over as live subjects.
     */
    val viewModel = JasperDebugOverlayViewModelImpl(
        korePlayerProperties = player,
        jasperVersionName = jasperVersionName,
        instanceSnapshotVersion = instanceSnapshotManagementUseCase.instanceSnapshotVersion,
        i18N = i18N,
        clipboardUseCase = clipboardUseCase,
        toastUseCase = toastUseCase,
        encodedInstanceSnapshot = encodedInstanceSnapshot,
        displayAdsUseCase = displayAdsUseCase,
        adsUseCase = adsUseCase,
        configurationExplorerUseCase = configurationExplorerUseCase,
        playerConfiguration = playerConfiguration,
        userInteractionMonitor = this.player,
        userInteractionLog = this.userInteractionLog,
        adEventLog = this.adEventLog,
        playerState = this.player.playerState,
        onClose = ::closeOverlay,
    ).apply {
        // Inverting the flag shows the overlay only while debugOverlayVisible is true, and
        // closeOverlay clears that flag to hide it.
        hidden = this@JasperDebugOverlayComponent.player.debugOverlayVisible.reverse()
        // A new action is emitted on each state change: PLAYING pauses, while PAUSED or any other
        // state starts playback.
        action = this@JasperDebugOverlayComponent.player.playerState.shared().map { playerState ->
            ViewModelAction {
                when (playerState) {
                    JasperPlayerState.PLAYING -> this@JasperDebugOverlayComponent.player.pause()
                    JasperPlayerState.PAUSED -> this@JasperDebugOverlayComponent.player.play()
                    else -> this@JasperDebugOverlayComponent.player.play()
                }
            }
        }
    }

    // Keeps at most LOG_MAX_SIZE entries, the newest one last
    private fun <T> List<Pair<Instant, T>>?.log(newItem: T): List<Pair<Instant, T>> {
        // With 50 entries, takeLast(49) drops the oldest one and the new pair brings the count
        // back to 50, while a null list yields a one-entry list.
        return (this?.takeLast(LOG_MAX_SIZE - 1) ?: emptyList()) + listOf(
            Clock.System.now() to newItem,
        )
    }

    override fun onPresented(cancellableManager: CancellableManager, isFirstPresentation: Boolean) {
        // Subscriptions are made only on the first presentation and are tied to the given
        // cancellable manager; each event replaces the subject's value with a new trimmed list.
        if (isFirstPresentation) {
            player.userInteractionPublisher.subscribe(cancellableManager) { value ->
                this.userInteractionLog.value = this.userInteractionLog.value.log(value)
            }
            player.adEvent.subscribe(cancellableManager) { value ->
                this.adEventLog.value = this.adEventLog.value.log(value)
            }
        }
    }

    private fun closeOverlay() {
        player.debugOverlayVisible.value = false
    }

    companion object {
        /**
         * Shared cap for both the interaction log and the ad event log.
         */
        const val LOG_MAX_SIZE = 50
    }
}
