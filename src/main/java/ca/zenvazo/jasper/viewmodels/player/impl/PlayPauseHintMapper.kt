/*
 * Maps the playing state to the play/pause button's accessibility hint. While playing, the hint
 * and its announcement describe pausing; otherwise they describe playing. The middle argument is
 * false in both cases.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

internal class PlayPauseHintMapper(private val i18N: I18N) : (Boolean) -> ViewModelAccessibilityHint {
    override fun invoke(isPlaying: Boolean): ViewModelAccessibilityHint {
        return if (isPlaying) {
            // The texts are looked up through i18N on each call rather than cached.
            ViewModelAccessibilityHint(
                i18N[JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT],
                false,
                i18N[JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT]
            )
        } else {
            ViewModelAccessibilityHint(
                i18N[JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT],
                false,
                i18N[JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT]
            )
        }
    }
}
