/*
 * Turns a playing flag into the Android TV accessibility hint for the play/pause button: while
 * playing, the hint and announcement describe pausing; otherwise, they describe playing.
 */
package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

internal class PlayPauseButtonAndroidTvAccessibilityHint(
    private val i18N: I18N
) : (Boolean) -> AndroidTvViewModelAccessibilityHint {
    /**
     * Both branches pass the same TV hint prefix as the second argument, so only the wrapped hint
     * and its announcement change with the flag.
     */
    override fun invoke(isPlaying: Boolean): AndroidTvViewModelAccessibilityHint {
        return if (isPlaying) {
            return AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                ),
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
            )
        } else {
            // The hint text is passed by position and the announcement by name, in the same order
            // as the playing branch.
            AndroidTvViewModelAccessibilityHint(
                ViewModelAccessibilityHint(
                    i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
                ),
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
            )
        }
    }
}
