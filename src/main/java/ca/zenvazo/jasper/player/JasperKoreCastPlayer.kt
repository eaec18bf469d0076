/*
 * Turns a streaming playback request into a cast session. It waits for brand configuration and UI
 * language, builds a cast request with the current auth token, and passes it to the remote cast
 * use case on the UI queue. The returned promise settles with the outcome of castContent. A single
 * CancellableManager is shared by the configuration wait and every cast call, so destroy() cancels
 * both.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRequestUseCase
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

class JasperKoreCastPlayer(
    private val currentConfiguration: Publisher<JasperBrandConfiguration>,
    internal val castRemoteUseCase: JasperCastRemoteUseCase,
    internal val castRequestUseCase: JasperCastRequestUseCase,
    internal val authenticationUseCase: JasperAuthenticationUseCase,
    private val uiLanguage: Publisher<JasperLanguage>,
    internal val uiQueue: TrikotDispatchQueue
) {

    internal val cancellableManager = CancellableManager()

    /**
     * Takes every dependency from JasperBootstrap, with configuration coming from the cast
     * configuration use case and dispatch going to the UI thread.
     */
    constructor() : this(
        JasperBootstrap.castConfigurationUseCase.configuration,
        JasperBootstrap.castRemoteUseCase,
        JasperBootstrap.castRequestUseCase,
        JasperBootstrap.authenticationUseCase,
        JasperBootstrap.uiLanguage,
        UIThreadDispatchQueue()
    )

    /**
     * Wraps a fixed configuration in an already resolved promise so it fits the Publisher
     * parameter, while the other dependencies still come from JasperBootstrap.
     */
    constructor(brandConfiguration: JasperBrandConfiguration) : this(
        Promise.resolve(brandConfiguration),
        JasperBootstrap.castRemoteUseCase,
        JasperBootstrap.castRequestUseCase,
        JasperBootstrap.authenticationUseCase,
        JasperBootstrap.uiLanguage,
        UIThreadDispatchQueue()
    )

    fun startCasting(
        playbackRequest: JasperPlaybackRequest.Streaming,
        playerConfig: JasperPlayerConfiguration,
        isLive: Boolean
    ): Promise<Unit> {
        JasperLogger.getInstance().i("CAST", "Start building cast request of content: ${playbackRequest.contentId}")
        // The pair is destructured below as (configuration, language), so the request is built
        // only after both sources have a value.
        val combinedPublisher =
            currentConfiguration.safeCombine(
                uiLanguage
            )
        // onSuccessReturn chains the inner promise, so the outer result is resolved or rejected by
        // the castContent call rather than by the combine step.
        return Promise.from(combinedPublisher, cancellableManager)
            .onSuccessReturn { (configuration, language) ->
                Promise.create { resolve, reject ->
                    val castRequest =
                        castRequestUseCase.buildCastRequest(
                            playbackRequest,
                            configuration,
                            isLive,
                            playerConfig.destinationCode,
                            language,
                            playerConfig.playbackLanguage,
                            authenticationUseCase.authToken
                        )

                    // Without a cast request the promise is left pending
                    castRequest?.also {
                        JasperLogger.getInstance()
                            .i("CAST", "Start casting content: ${playbackRequest.contentId}")
                        // Casting is dispatched through uiQueue; with the default constructors
                        // this means castContent runs on the UI thread.
                        uiQueue.dispatch {
                            castRemoteUseCase.castContent(it, cancellableManager)
                                .onSuccess { resolve(it) }
                                .onError { reject(it) }
                        }
                    }
                }
            }
    }

    fun destroy() {
        // Cancels everything tied to the shared manager, including a pending configuration and
        // language wait and any cast started by castContent.
        cancellableManager.cancel()
    }
}
