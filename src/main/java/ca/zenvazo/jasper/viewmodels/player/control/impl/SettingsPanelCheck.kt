/*
 * Returns true only for the SETTINGS panel; every other JasperPanel value yields false.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperPanel

internal object SettingsPanelCheck : (JasperPanel) -> Boolean {
    override fun invoke(it: JasperPanel): Boolean = it == JasperPanel.SETTINGS
}
