/*
 * Builds the up-next panel from the cast remote use case. One shared upNextItem stream feeds the
 * content and episode labels and the play button's accessibility label, while the title is a fixed
 * translation. The play and stop buttons forward taps to playNextContent and stopNextContent on
 * the use case. The buttons are accessibility elements only while hidden is false, and the panel
 * and labels are never accessibility elements.
 */
package ca.zenvazo.jasper.viewmodels.cast.upnext

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperCastUpNextViewModelImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    override var hidden: Publisher<Boolean>
) : MutableViewModel(), JasperCastUpNextViewModel {
    override var isAccessibilityElement: Publisher<Boolean> = just(false)

    /**
     * Shared so that the two labels and the play button's accessibility label all read the same
     * item stream.
     */
    private val upNextItem = castRemoteUseCase.upNextItem.shared()

    override val titleLabel: MutableLabelViewModel = label {
        isAccessibilityElement = just(false)
        text = just(i18N[JasperKWordTranslation.UP_NEXT_CONTINUE_WATCHING])
    }

    override val contentLabel: MutableLabelViewModel = label {
        isAccessibilityElement = just(false)
        // Inactive items emit nothing here, so this text only changes when an active item arrives.
        text = upNextItem.filter { it.isActive }.map { it.contentName }
    }

    override val episodeLabel: MutableLabelViewModel = label {
        isAccessibilityElement = just(false)
        text = upNextItem.filter { it.isActive }.map { it.episodeInfo }
    }

    override val playButton: MutableButtonViewModel = button {
        // Reversing hidden makes the button an accessibility element only while the panel is
        // shown.
        isAccessibilityElement = hidden.reverse()
        // Not filtered on isActive, unlike the labels, so this text also follows inactive items.
        // For example, contentName "Show" and episodeInfo "S1 E2" give nextContent "Show, S1 E2".
        accessibilityLabel = upNextItem.map {
            i18N.t(JasperKWordTranslation.ACCESSIBILITY_CAST_UP_NEXT_PROGRESS, "nextContent" to "${it.contentName}, ${it.episodeInfo}")
        }
        accessibilityHint = just(ViewModelAccessibilityHint(i18N[JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY]))
        imageResource = just(
            StateSelector(
                default = JasperImageResource.PLAY_BUTTON,
                highlighted = JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
            )
        )
        // Each tap asks the use case to play the next content.
        action = just(ViewModelAction { castRemoteUseCase.playNextContent() })
    }

    override val stopButton: MutableButtonViewModel = button {
        isAccessibilityElement = hidden.reverse()
        accessibilityLabel = just(i18N[JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_DISMISS])
        imageResource = just(
            StateSelector(
                default = JasperImageResource.CAST_DISMISS_BUTTON,
                highlighted = JasperImageResource.CAST_DISMISS_BUTTON_HIGHLIGHTED
            )
        )
        // Each tap asks the use case to stop the next content, dismissing up-next.
        action = just(ViewModelAction { castRemoteUseCase.stopNextContent() })
    }
}
