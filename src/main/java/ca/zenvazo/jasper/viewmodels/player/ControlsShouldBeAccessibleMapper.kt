/*
 * Decides whether player controls are accessible, which is true only when no panel is open, the
 * up-next overlay is hidden and content is playing.
 */
package ca.zenvazo.jasper.viewmodels.player

internal object ControlsShouldBeAccessibleMapper : (Triple<Boolean, Boolean, JasperPanel>) -> Boolean {
    override fun invoke(triple: Triple<Boolean, Boolean, JasperPanel>): Boolean = with(triple) {
        val (upNextOverlayHidden, contentPlaying, currentlyOpenedPanel) = this
        currentlyOpenedPanel == JasperPanel.NONE && upNextOverlayHidden && contentPlaying
    }
}
