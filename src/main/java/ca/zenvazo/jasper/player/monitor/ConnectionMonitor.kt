package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.connectivity.JasperConnectivityType
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.isOffline
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.atomicfu.atomic
import org.reactivestreams.Publisher

/**
 * A monitor listening to connection loss
 */
class ConnectionMonitor(
    private val connectivityPublisher: Publisher<JasperConnectivityType>,
    private val playerState: Publisher<JasperPlayerState>,
    private val cancellableManager: CancellableManager,
    private val connectivityForWifiOnlyCancellableManagerProvider: CancellableManagerProvider,
    private val connectivityForWifiOnlyAtStartCancellableManagerProvider: CancellableManagerProvider
) {

    /**
     * Monitors a connection loss and executes given callback when a connection loss occurs.(use case: asset is being streamed from cellular data, connection drops)
     * executes callback when this event occurs.
     * @param currentPlaybackSession Given playback session to know if loaded session is an offline one
     * @param onConnectionLost Callback that will be executed when a connection loss occurs.
     */
    internal fun monitorConnectionLost(
        currentPlaybackSession: Publisher<JasperPlaybackSession>,
        onConnectionLost: (state: JasperPlayerState) -> Unit
    ) {
        val connectivity = connectivityPublisher
        // Player state is only emitted when it changes
        val isItOnPlayPauseBufferingState = playerState.distinctUntilChanged()
        // Boolean to check if played asset is an offline one
        val isLoadedSessionOffline = currentPlaybackSession.isOffline()
        // Every combined emission that has NONE connectivity calls onConnectionLost. While NONE
        // persists, each player state change calls it again.
        isItOnPlayPauseBufferingState.safeCombine(
            connectivity,
            isLoadedSessionOffline
        ).subscribe(cancellableManager) { (viewModelPlayerState, connectivityType, isLoadedAssetOffline) ->
            // If the loaded asset is offline, we don't have to check the connection lost (because in that case it's normal for the connection to be lost)
            if (isLoadedAssetOffline) return@subscribe

            // When connectivityType is NONE we inform stream is stopped due to connection issues
            if (connectivityType == JasperConnectivityType.NONE) {
                onConnectionLost(viewModelPlayerState)
            }
        }
    }

    /**
     * Monitor switching between WIFI and cellular data so we can display the connection warning dialog.
     * @param onSwitchToCellularData is executed when a stream is playing and switches to cellular data
     * @param onConnectionRestored is executed when a stream is paused due to network on cellular data and the network connection comes back to WIFI
     */
    fun monitorConnectivityForWifiOnly(onSwitchToCellularData: (playerState: JasperPlayerState) -> Unit, onConnectionRestored: () -> Unit) {
        // Publisher used to monitor connectivity
        val connectivity = connectivityPublisher

        // Cancels the subscriptions from any earlier call, so repeated calls keep only the latest
        // pair of listeners.
        val cancellableManager = connectivityForWifiOnlyCancellableManagerProvider.cancelPreviousAndCreate()

        // Shared by both subscriptions below. It is set on a switch to cellular while playing and
        // cleared when WIFI returns, so onConnectionRestored fires only after such a switch.
        val connectivityWasLost = atomic(false)

        // Only player states while playing are considered
        val playingState = playerState.filter { it.isPlaying() }

        // distinctUntilChanged stops a repeated connectivity value from calling the callback
        // again. A new playing state while on cellular still calls it.
        connectivity.distinctUntilChanged().safeCombine(
            playingState
        ).subscribe(cancellableManager) { (connectivityType, state) ->
            if (connectivityType is JasperConnectivityType.CELLULAR && state.isPlaying()) {
                // Stream was playing and connectivity switched to cellular data
                onSwitchToCellularData(state)
                connectivityWasLost.value = true
            }
        }

        // Not combined with player state, so WIFI is seen even when nothing is playing.
        connectivity.subscribe(cancellableManager) { connectivityType ->
            if (connectivityWasLost.value && connectivityType == JasperConnectivityType.WIFI) {
                // Connectivity was lost and it was restored to WIFI
                onConnectionRestored()
                connectivityWasLost.value = false
            }
        }

    }

    /**
     * Monitor switching from WIFI only connectivity at the start of the stream so we can display the connection warning dialog.
     * @param onConnectionRestored is executed when a stream is paused due to network on cellular data and the network connection comes back to WIFI
     */
    fun monitorConnectivityForWifiOnlyAtStart(onConnectionRestored: () -> Unit) {
        // Publisher used to monitor connectivity
        val connectivity = connectivityPublisher

        // Cancels the listener from any earlier call before subscribing again.
        val cancellableManager = connectivityForWifiOnlyAtStartCancellableManagerProvider.cancelPreviousAndCreate()

        // Fires on every WIFI emission, not only the first, until a new call or
        // stopMonitoringConnectivityForWifiOnly cancels it.
        connectivity.subscribe(cancellableManager) { connectivityType ->
            if (connectivityType == JasperConnectivityType.WIFI) {
                // Connectivity is WIFI
                onConnectionRestored()
            }
        }
    }

    /**
     * Does not stop monitorConnectionLost, whose subscription lives on the manager given to the
     * constructor.
     */
    fun stopMonitoringConnectivityForWifiOnly() {
        /* Cancels the previous network on cellular data restoration listener*/
        connectivityForWifiOnlyCancellableManagerProvider.cancelPreviousAndCreate()
        /* Cancels the previous network restoration from wifi-only at start listener*/
        connectivityForWifiOnlyAtStartCancellableManagerProvider.cancelPreviousAndCreate()
    }

    /**
     * Resolves true when playback may go on: always for offline requests, and on WIFI after onWifi
     * runs. CELLULAR runs onCellular and sets WIFI_ONLY_AT_START. NONE or a connectivity error
     * sets CONNECTION_LOST. Both of these resolve false.
     */
    fun enforceWifiOnly(sessionInformation: JasperPlaybackSessionInfo, jasperPlayerError: BehaviorSubject<JasperPlayerError?>, onWifi: () -> Unit, onCellular: () -> Unit): Promise<Boolean> {
        return if (sessionInformation.playbackRequest.isOffline()) {
            // If playback is offline type we do nothing (no errors are emitted & method returns true)
            // Because an asset marked as offline type & downloaded can be played on cellular
            Promise.resolve(true)
        } else {
            // Only one connectivity value is taken here, and later changes are not watched.
            Promise.from(connectivityPublisher)
                .onSuccessReturn { asset ->
                    when (asset) {
                        is JasperConnectivityType.WIFI -> {
                            onWifi()
                            Promise.resolve(true)
                        }

                        is JasperConnectivityType.CELLULAR -> {
                            onCellular()
                            jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.WIFI_ONLY_AT_START)
                            Promise.resolve(false)
                        }

                        is JasperConnectivityType.NONE -> {
                            jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.CONNECTION_LOST)
                            Promise.resolve(false)
                        }

                    }
                }
                .onErrorReturn {
                    // Connectivity error has occurred
                    jasperPlayerError.value = JasperPlayerError(JasperPlayerErrorType.CONNECTION_LOST)
                    Promise.resolve(false)
                }
        }
    }
}
