package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The cast language panel's screen: it closes the panel.
 */
interface JasperCastLanguageNavigationDelegate : JasperNavigationDelegate {
    fun close()
}
