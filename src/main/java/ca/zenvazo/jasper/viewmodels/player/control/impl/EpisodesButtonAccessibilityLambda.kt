/*
 * Yields true only when the opened panel is EPISODES; this drives the episodes button's expanded
 * accessibility state.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.viewmodels.player.JasperPanel

internal class EpisodesButtonAccessibilityLambda : Function1<JasperPanel, Boolean> {
    override fun invoke(it: JasperPanel): Boolean {
        return it == JasperPanel.EPISODES
    }

}
