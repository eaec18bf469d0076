/*
 * Decides whether the language button is hidden. Scrubbing or floating always hides it; otherwise
 * it shows when several languages exist or closed-caption styling is enabled, and hides when
 * neither holds.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

internal class LanguageButtonHiddenFilter(
    private val isClosedCaptionsStylingEnabled: Boolean,
) : (Triple<Boolean, Boolean, Boolean>) -> Boolean {
    override fun invoke(input: Triple<Boolean, Boolean, Boolean>): Boolean {
        val (hideControlsWhileScrubbing, hasMultipleLanguages, isFloating) = input

        return when {
            hideControlsWhileScrubbing -> true
            isFloating -> true
            hasMultipleLanguages || isClosedCaptionsStylingEnabled -> false
            else -> true
        }
    }
}
