/*
 * True only when the given panel is the language panel, which drives the language button's
 * expanded state.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperPanel

internal object IsLanguagePanel : (JasperPanel) -> Boolean {
    override fun invoke(panel: JasperPanel): Boolean {
        return panel == JasperPanel.LANGUAGE
    }
}
