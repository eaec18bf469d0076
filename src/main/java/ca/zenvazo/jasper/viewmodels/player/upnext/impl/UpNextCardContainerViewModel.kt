/*
 * Builds the up-next card's accessibility and action properties as streams from its constructor
 * inputs, branching on platform once at construction. TV platforms label the card from up-next
 * metadata, while the others derive the label from the end-screen, countdown and sign-in streams.
 * The card's action is rebuilt whenever the sign-in requirement changes, so a press either starts
 * sign-in or accepts up next.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextCardContainerViewModel
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class UpNextCardContainerViewModel internal constructor(
    isAccessibilityElement: Publisher<Boolean>,
    platform: JasperPlatform,
    viewModel: UpNextOverlayViewModelImpl,
    isEndScreenUpNext: Publisher<Boolean>,
    countdownSeconds: Publisher<Long>,
    upNextRequiresSignIn: Publisher<Boolean>,
    i18N: I18N,
    acceptUpNextBlock: () -> Unit
) : MutableViewModel(), JasperUpNextCardContainerViewModel {

    override var isAccessibilityElement = isAccessibilityElement

    /**
     * On other platforms the three streams are combined into a triple in the order end screen,
     * countdown, sign-in, which the label function expects. Each change switches to a fresh label
     * stream, so the previous title and subtitle subscription is dropped.
     */
    override var accessibilityLabel = when {
        listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV).contains(platform) ->
            viewModel.upNextMetadata.filterIsData().map(CardContainerAccessibilityLabel(i18N))
        else ->
            isEndScreenUpNext.safeCombine(countdownSeconds, upNextRequiresSignIn)
                .switchMap(CardContainerAccessibilityLabelFunction(i18N, viewModel))
    }

    override var accessibilityHint = when (platform) {
        // Android TV gets a stream that never emits, so no generic hint is set; a separate Android
        // TV hint is offered below.
        JasperPlatform.ANDROID_TV -> PropertyFactory.never<ViewModelAccessibilityHint>()
        JasperPlatform.WEB_TV -> just(
            ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_HINT_TV))
        )
        else -> just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY)))
    }

    override var action = upNextRequiresSignIn.map(CardContainerActionFunction(viewModel, acceptUpNextBlock))

    override val accessibilityRole = just(
        i18N.get(JasperKWordTranslation.ACCESSIBILITY_ROLE_BUTTON)
    )

    override val androidTvAccessibilityHint = just(
        AndroidTvViewModelAccessibilityHint(
            ViewModelAccessibilityHint(
                i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_HINT_ANDROID_TV)
            ),
            i18N.get(JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_HINT_PREFIX)
        )
    )
}
