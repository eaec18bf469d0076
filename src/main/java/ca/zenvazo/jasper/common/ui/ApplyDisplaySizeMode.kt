/*
 * Picks the JasperPlayerDisplayModeHandler call that matches the given display size, and that call
 * reconfigures the player view's binding for that size.
 */
package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize

/**
 * A null size, or any value without a branch here, falls to the else case and leaves the binding
 * untouched.
 */
private fun JasperMobilePlayerView.applyDisplaySizeMode(size: JasperPlayerViewDisplaySize?) {
    when (size) {
        JasperPlayerViewDisplaySize.MINI -> JasperPlayerDisplayModeHandler.setMiniDisplayMode(binding)
        JasperPlayerViewDisplaySize.SMALL -> JasperPlayerDisplayModeHandler.setSmallDisplayMode(binding)
        JasperPlayerViewDisplaySize.MEDIUM -> JasperPlayerDisplayModeHandler.setMediumDisplayMode(binding)
        JasperPlayerViewDisplaySize.LARGE -> JasperPlayerDisplayModeHandler.setLargeDisplayMode(binding)
        JasperPlayerViewDisplaySize.XLARGE -> JasperPlayerDisplayModeHandler.setXLargeDisplayMode(binding)
        else -> Unit
    }
}
