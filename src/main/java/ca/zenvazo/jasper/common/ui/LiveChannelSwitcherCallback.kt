/*
 * Repositions the player view's bottom controls container for a visibility flag, with a margin
 * chosen by button style.
 */
package ca.zenvazo.jasper.common.ui

internal class LiveChannelSwitcherCallback(
    private val useExpandedButtonStyle: Boolean,
    private val view: JasperTvPlayerView
) : (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        // Expanded style with a visible flag, for example, calls the update with (true, 10).
        val controlsMargin = if (useExpandedButtonStyle) 10 else 30
        view.updateControlsBottomSectionContainerPosition(isVisible, controlsMargin)
    }
}
