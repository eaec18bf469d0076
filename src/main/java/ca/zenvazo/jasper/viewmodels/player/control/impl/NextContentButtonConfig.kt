/*
 * Configures the next-content button's image, visibility, accessibility and tap action. Up-next
 * metadata and authentication state are combined through HasValidUpNext, then joined with the
 * shared player state in NextContentHiddenFilter, so the button shows only when valid up-next
 * content exists and playback has ended. A tap hands the same metadata stream to
 * UpNextPlaybackHandler, which starts the up-next content.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.player.isAccessibilityElement

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class NextContentButtonConfig(
    private val upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    private val isAuthenticated: Publisher<Boolean>,
    private val viewModel: JasperControlOverlayViewModelImpl,
    private val controlsShouldBeAccessible: Publisher<Boolean>,
    private val updateCurrentPlaybackRequestWithContentId: (
        contentId: String,
        sessionContext: JasperPlaybackSessionContext,
    ) -> Unit,
) : (MutableButtonViewModel) -> Unit {
    override fun invoke(button: MutableButtonViewModel) {
        // distinctUntilChanged drops repeated validity results, so metadata emissions with the
        // same outcome produce no duplicate values downstream.
        val hasValidUpNext = upNextMetadata.safeCombine(isAuthenticated)
            .map(HasValidUpNext)
            .distinctUntilChanged()

        button.imageResource = just(
            StateSelector(
                JasperImageResource.NEXT_CONTENT_BUTTON,
                JasperImageResource.NEXT_CONTENT_BUTTON_HIGHLIGHTED,
            ),
        )
        button.hidden = hasValidUpNext.safeCombine(viewModel.sharedPlayerState)
            .map(NextContentHiddenFilter)
        // Reads button.hidden, so it must stay after the hidden assignment.
        button.accessibilityElement = isAccessibilityElement(controlsShouldBeAccessible, button.hidden)
        // The action reads upNextMetadata again at tap time rather than reusing the validity check
        // above.
        button.action = just(
            ViewModelAction(
                UpNextPlaybackHandler(
                    upNextMetadata = upNextMetadata,
                    updateCurrentPlaybackRequestWithContentId = updateCurrentPlaybackRequestWithContentId,
                ),
            ),
        )
    }
}
