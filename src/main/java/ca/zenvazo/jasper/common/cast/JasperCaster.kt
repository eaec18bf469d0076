/*
 * Acts as a process-wide entry point to the configured cast service. It exposes the service's
 * state publishers and Play Services and Cast API checks, starts casting through a new kore cast
 * player, ends sessions, and sets up route buttons. Listener registration shares one
 * CancellableManager. Adding the first listener subscribes to three service publishers, and every
 * emission is passed to each registered listener. Removing the last listener cancels all three
 * subscriptions.
 */
package ca.zenvazo.jasper.common.cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.NoJasperCastService
import ca.zenvazo.jasper.common.cast.utils.isCastApiAvailable
import ca.zenvazo.jasper.common.cast.utils.isPlayServicesConnected
import ca.zenvazo.jasper.player.JasperKoreCastPlayer
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import com.google.android.gms.cast.framework.CastButtonFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

class JasperCaster private constructor(private val context: Context) {
    companion object {
        @Volatile
        private var instance: JasperCaster? = null

        /**
         * Once the instance exists, the context argument is ignored; only the first caller's
         * application context is kept.
         */
        fun getInstance(context: Context): JasperCaster {
            return instance ?: synchronized(this) {
                instance ?: JasperCaster(context.applicationContext).also { instance = it }
            }
        }
    }

    private val applicationContext = context.applicationContext
    /**
     * Replaced by every cast call; the previous player is not stopped here.
     */
    private var koreCastPlayer: JasperKoreCastPlayer? = null

    /**
     * A listener added twice sits in the list twice and receives each event twice.
     */
    private var castEventListeners = mutableListOf<JasperPlayerCastEventListener>()
    private var castEventListenerCancellableManager: CancellableManager? = null

    /**
     * Read from JasperConfiguration on each access, so calls made after the configured service
     * changes reach the new one.
     */
    private val castService: JasperCastService
        get() = JasperConfiguration.castService

    val castConnectionState: Publisher<JasperCastState>
        get() = castService.castConnectionState

    val devicesAreAvailable: Publisher<Boolean>
        get() = castService.devicesAreAvailable

    fun isPlayServicesConnected(): Boolean = applicationContext.isPlayServicesConnected()

    fun isCastApiAvailable(): Boolean = applicationContext.isCastApiAvailable()

    private val castPlayerState: Publisher<JasperCastPlayerState>
        get() = castService.castPlayerState

    fun cast(
        playbackRequest: JasperPlaybackRequest.Streaming,
        playerConfig: JasperPlayerConfiguration,
        isLive: Boolean
    ) {
        // Each cast builds a fresh player and starts it before keeping the reference.
        koreCastPlayer = JasperKoreCastPlayer().also {
            it.startCasting(
                playbackRequest,
                playerConfig,
                isLive
            )
        }
    }

    fun endCurrentSession() {
        castService.endCurrentSession()
    }

    fun configureMediaRouteButton(button: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(applicationContext, button)
    }

    fun addCastEventListener(listener: JasperPlayerCastEventListener) {
        castEventListeners.add(listener)

        // Subscriptions are made only for the first listener; later listeners are served by the
        // existing forEach loops.
        if (castEventListenerCancellableManager == null) {
            CancellableManager().let {
                castEventListenerCancellableManager = it
                bindCastEventListeners(it)
            }
        }
    }

    fun removeCastEventListener(listener: JasperPlayerCastEventListener) {
        // Only the first matching occurrence is removed.
        castEventListeners.remove(listener)

        // Once the list is empty, all three subscriptions are cancelled and the manager is
        // dropped, so the next add subscribes again with a new manager.
        if (castEventListeners.isEmpty()) {
            castEventListenerCancellableManager?.cancel()
            castEventListenerCancellableManager = null
        }
    }

    /**
     * Each handler walks the listener list as it stands when the event arrives, so listeners added
     * later get later events too.
     */
    private fun bindCastEventListeners(cancellableManager: CancellableManager) {
        // Cast connection state
        castConnectionState.subscribe(
            cancellableManager = cancellableManager,
            onNext = { jasperCastState ->
                this.castEventListeners.forEach {
                    it.onCastConnectionStateChanged(jasperCastState)
                }
            }
        )
        // Devices available
        devicesAreAvailable.subscribe(
            cancellableManager = cancellableManager,
            onNext = { devicesAreAvailable ->
                this.castEventListeners.forEach {
                    it.onDevicesAreAvailableChanged(devicesAreAvailable)
                }
            }
        )
        // Cast player state
        castPlayerState.subscribe(
            cancellableManager = cancellableManager,
            onNext = { jasperCastPlayerState ->
                this.castEventListeners.forEach {
                    it.onCastPlayerStateChanged(jasperCastPlayerState)
                }
            }
        )
    }

    /**
     * Exceptions from the cast service, such as NotConfiguredException, are not caught here and
     * reach the caller.
     */
    @Throws(NoJasperCastService.NotConfiguredException::class)
    internal fun configureReceiverApplicationId(applicationId: String) {
        castService.configureReceiverApplicationId(applicationId)
    }
}
