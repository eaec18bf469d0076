/*
 * Reports whether a display size counts as small by membership in a two-item list: true for MINI
 * and SMALL, false for every other size.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize

internal object SmallPlayerDisplayModeFilter : (JasperPlayerViewDisplaySize) -> Boolean {
    override fun invoke(playerViewDisplaySize: JasperPlayerViewDisplaySize): Boolean {
        return listOf(
            JasperPlayerViewDisplaySize.MINI,
            JasperPlayerViewDisplaySize.SMALL,
        ).contains(playerViewDisplaySize)
    }
}
