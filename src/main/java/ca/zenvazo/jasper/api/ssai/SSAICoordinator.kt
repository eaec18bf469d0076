package ca.zenvazo.jasper.api.ssai

import org.reactivestreams.Publisher

/**
 * Represents the object responsible for hosting the SSAI use case and building playback
 * information relative to the selected SSAI vendor (see [ca.zenvazo.jasper.api.ssai.usecase.SSAIUseCase]).
 */
interface SSAICoordinator {
    /**
     * Provides the SSAI playback information based on the chosen SSAI vendor.
     * A request to open an SSAI session is sent to the
     * [ca.zenvazo.jasper.api.ssai.usecase.SSAIUseCase] when SSAI applies to the current stream.
     */
    val ssaiPlaybackInfo: Publisher<SSAIPlaybackInfo>
}
