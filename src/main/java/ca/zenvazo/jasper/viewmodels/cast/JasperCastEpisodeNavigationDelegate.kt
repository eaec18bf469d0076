package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The cast episode panel's screen: it closes the panel.
 */
interface JasperCastEpisodeNavigationDelegate : JasperNavigationDelegate {
    fun close()
}
