/*
 * Returns true only when the cast player state equals ENDED; every other state gives false.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperCastPlayerState

internal object CastPlayerEndedPredicate : (JasperCastPlayerState) -> Boolean {
    override fun invoke(it: JasperCastPlayerState) = it == JasperCastPlayerState.ENDED
}
