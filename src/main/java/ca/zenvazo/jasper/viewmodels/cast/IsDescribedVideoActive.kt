/*
 * True only for ACTIVE, so both INACTIVE and UNAVAILABLE give false.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperDescribedVideoState

internal object IsDescribedVideoActive : (JasperDescribedVideoState) -> Boolean {
    override fun invoke(it: JasperDescribedVideoState) = it == JasperDescribedVideoState.ACTIVE
}
