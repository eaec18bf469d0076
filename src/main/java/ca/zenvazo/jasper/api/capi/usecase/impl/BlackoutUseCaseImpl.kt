/*
 * Resolves a blackout decision for a playback request and lists past blackout windows, both
 * through the repository's blackout check for the configured destination code. verifyBlackout
 * tries three sources in order: a disabled feature gives NotSet, an enabled global override from
 * JasperConfiguration comes next, and otherwise the repository result is mapped. pastBlackout
 * always queries the repository and ignores both the enabled flag and the override.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackoutTimeRanges
import ca.zenvazo.jasper.api.capi.repositories.CapiRepository
import ca.zenvazo.jasper.api.capi.usecase.BlackoutUseCase
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.utils.toPromise
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class BlackoutUseCaseImpl(
    private val capiRepository: CapiRepository,
    private val destinationCode: String,
    private val blackoutEnabled: Boolean
) : BlackoutUseCase {
    override fun verifyBlackout(request: BlackoutRequest): Promise<JasperBlackout> {
        return fetchBlackout(request).toPromise()
    }

    private fun fetchBlackout(request: BlackoutRequest): Publisher<JasperBlackout> {
        return when {
            // The enabled flag is checked before the override, so an override has no effect while
            // blackout is disabled.
            !blackoutEnabled -> just(JasperBlackout.NotSet)
            JasperConfiguration.customBlackoutOverride.enabled -> just(JasperConfiguration.customBlackoutOverride.toBlackout())
            else -> fetchCapiBlackout(request).map { it.toBlackout() }
        }
    }

    override fun pastBlackout(request: BlackoutRequest): Promise<List<CapiBlackoutTimeRanges>> {
        return fetchCapiBlackout(request).map { it.pastBlackouts }.toPromise()
    }

    private fun fetchCapiBlackout(request: BlackoutRequest): Promise<CapiBlackout> {
        return capiRepository.verifyBlackout(request, destinationCode)
    }
}
