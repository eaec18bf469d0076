package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The cast info panel's screen: it closes the panel.
 */
interface JasperCastInfoNavigationDelegate : JasperNavigationDelegate {
    fun close()
}
