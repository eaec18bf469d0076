/*
 * Turns a stream of cast play-button states into a play/pause button model. Each PLAY, PAUSE or
 * WATCH_AGAIN value from playButtonAction is mapped separately into the button's image pair,
 * accessibility label, accessibility hint and press action, so all four follow the latest state.
 * No state is kept here, and the two ViewModelAction arguments are only chosen between, never
 * wrapped or called.
 */
package ca.zenvazo.jasper.viewmodels.player.control.component.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.cast.JasperCastPlayButtonAction
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

class WebCastPlayPauseButtonViewModelImpl(i18n: I18N, playButtonAction: Publisher<JasperCastPlayButtonAction>, onTogglePlayPause: ViewModelAction, onWatchAgain: ViewModelAction):
    MutableButtonViewModel(), JasperPlayPauseButtonViewModel {
    /**
     * Each state yields its button image together with a highlighted variant; for example, PAUSE
     * gives PAUSE_BUTTON and PAUSE_BUTTON_HIGHLIGHTED. This when has no else branch, so any new
     * JasperCastPlayButtonAction value must get a branch here and in the label and hint mappings
     * before this compiles.
     */
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = playButtonAction
            .map {
                when (it) {
                    JasperCastPlayButtonAction.PLAY -> StateSelector<TrikotImageResource>(
                            JasperImageResource.PLAY_BUTTON,
                            JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
                    )
                    JasperCastPlayButtonAction.PAUSE -> StateSelector<TrikotImageResource>(
                            JasperImageResource.PAUSE_BUTTON,
                            JasperImageResource.PAUSE_BUTTON_HIGHLIGHTED
                    )
                    JasperCastPlayButtonAction.WATCH_AGAIN -> StateSelector<TrikotImageResource>(
                            JasperImageResource.WATCH_AGAIN_BUTTON,
                            JasperImageResource.WATCH_AGAIN_BUTTON_HIGHLIGHTED
                    )
                }
            }

    /**
     * The translation is looked up with i18n.get on every emission, so the label matches the
     * current state instead of one resolved at construction.
     */
    override var accessibilityLabel: Publisher<String> = playButtonAction.map {
        when (it) {
            JasperCastPlayButtonAction.PLAY -> i18n.get(
                    JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON
            )
            JasperCastPlayButtonAction.PAUSE -> i18n.get(
                    JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON
            )
            JasperCastPlayButtonAction.WATCH_AGAIN -> i18n.get(
                    JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON
            )
        }
    }

    /**
     * Each hint carries two translated strings: the hint itself and the automaticHintAnnouncement
     * text. WATCH_AGAIN takes its hint from the same key as its label.
     */
    override var accessibilityHint = playButtonAction.map {
        when (it) {
            JasperCastPlayButtonAction.PLAY -> ViewModelAccessibilityHint(
                    hint = i18n.get(
                            JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT
                    ),
                    automaticHintAnnouncement = i18n.get(
                            JasperKWordTranslation.ACCESSIBILITY_PLAY_BUTTON_HINT_ANNOUNCEMENT
                    )
            )
            JasperCastPlayButtonAction.PAUSE -> ViewModelAccessibilityHint(
                    hint = i18n.get(
                            JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT
                    ),
                    automaticHintAnnouncement = i18n.get(
                            JasperKWordTranslation.ACCESSIBILITY_PAUSE_BUTTON_HINT_ANNOUNCEMENT
                    )
            )
            JasperCastPlayButtonAction.WATCH_AGAIN -> ViewModelAccessibilityHint(
                    hint = i18n.get(
                            JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON
                    ),
                    automaticHintAnnouncement = i18n.get(JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_WATCH_AGAIN_BUTTON_HINT_ANNOUNCEMENT )
            )
        }
    }

    /**
     * PLAY and PAUSE both map to onTogglePlayPause, so whether a press plays or pauses is left to
     * that action; only WATCH_AGAIN picks onWatchAgain. Because of the else branch, any new state
     * falls back to the toggle.
     */
    override var action = playButtonAction
            .map {
                when (it) {
                    JasperCastPlayButtonAction.WATCH_AGAIN -> onWatchAgain
                    else -> onTogglePlayPause
                }
            }
}
