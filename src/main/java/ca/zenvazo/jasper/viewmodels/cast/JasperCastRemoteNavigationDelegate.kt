package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.viewmodels.base.JasperNavigationDelegate

/**
 * The expanded cast controller's screen: it closes itself and opens the episode, info and language
 * panels.
 */
interface JasperCastRemoteNavigationDelegate : JasperNavigationDelegate {
    fun close()
    fun openEpisodeSelector()
    fun openInfoPanel()
    fun openLanguagePanel()
}
