/*
 * True only for the MINI display size; every other JasperPlayerViewDisplaySize value gives false.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize

internal class IsSmallPlayerDisplayModeOnMobileLambda : Function1<JasperPlayerViewDisplaySize, Boolean> {
    override fun invoke(playerViewDisplaySize: JasperPlayerViewDisplaySize): Boolean {
        return playerViewDisplaySize == JasperPlayerViewDisplaySize.MINI
    }

}
