/*
 * Checks blackouts for one BlackoutRequest in two ways, each answering once through a Promise.
 * verifyBlackout yields a single JasperBlackout, and pastBlackout yields a list of
 * CapiBlackoutTimeRanges.
 */
package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackoutTimeRanges
import ca.zenvazo.jasper.api.capi.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.player.models.JasperBlackout

import com.dralanor.trikot.streams.reactive.promise.Promise

interface BlackoutUseCase {
    fun verifyBlackout(
        request: BlackoutRequest
    ): Promise<JasperBlackout>

    fun pastBlackout(
        request: BlackoutRequest
    ): Promise<List<CapiBlackoutTimeRanges>>
}
