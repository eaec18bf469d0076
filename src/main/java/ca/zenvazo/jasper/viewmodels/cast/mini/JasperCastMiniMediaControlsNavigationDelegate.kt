package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The mini cast controller's screen: it opens the expanded controller.
 */
interface JasperCastMiniMediaControlsNavigationDelegate : JasperNavigationDelegate {
    fun showExpandedController()
}
