/*
 * Builds the accessibility hint, with both display text and a spoken announcement, for the
 * play/pause button from the chosen action and a live flag. Each branch looks up both strings
 * through i18N on every call. For live playback, stop wording replaces pause wording, so (PAUSE,
 * true) gives the stop hint and (PAUSE, false) gives the pause hint.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint

internal class PlayPauseButtonHintMapper constructor(
    private val i18N: I18N
) : (Pair<JasperCastPlayButtonAction, Boolean>) -> ViewModelAccessibilityHint {
    override fun invoke(it: Pair<JasperCastPlayButtonAction, Boolean>): ViewModelAccessibilityHint {
        // Pair shape matches PlayPauseButtonImageMapper and PlayPauseButtonLabelMapper; isLive is only read for
        // PAUSE.
        val (action, isLive) = it

        // The when has no else branch, so it must cover every action value; adding a new action
        // needs a branch here or this will not compile.
        return when (action) {
            JasperCastPlayButtonAction.PLAY -> ViewModelAccessibilityHint(
                text = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT),
                announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT)
            )
            JasperCastPlayButtonAction.PAUSE -> {
                if (isLive) {
                    ViewModelAccessibilityHint(
                        text = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT),
                        announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_STOP_BUTTON_HINT_ANNOUNCEMENT)
                    )
                } else {
                    ViewModelAccessibilityHint(
                        text = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT),
                        announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT)
                    )
                }
            }
            // Watch again reuses the end-screen button string as its hint text and pairs it with
            // its own announcement key.
            JasperCastPlayButtonAction.WATCH_AGAIN -> {
                ViewModelAccessibilityHint(
                    text = i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON),
                    announcement = i18N.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON_HINT_ANNOUNCEMENT)
                )
            }
        }
    }
}
