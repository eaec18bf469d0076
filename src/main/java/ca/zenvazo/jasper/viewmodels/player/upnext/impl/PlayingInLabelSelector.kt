/*
 * Maps the four combined flags to the label's text stream: a fixed sign-in message, a fixed
 * continue-watching message, or a live countdown built from the remaining seconds.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.NTuple4
import org.reactivestreams.Publisher

internal class PlayingInLabelSelector(
    private val i18n: I18N,
    private val platform: JasperPlatform,
    private val viewModel: UpNextOverlayViewModelImpl,
    private val remainingTimeInSeconds: Publisher<Long>,
    private val shouldShowUpNext: Publisher<Boolean>
) : (NTuple4<Boolean, Boolean, Boolean, Boolean>) -> Publisher<String> {

    override fun invoke(tuple: NTuple4<Boolean, Boolean, Boolean, Boolean>): Publisher<String> {
        val (isEndScreenUpNext, isCastingOnWeb, upNextRequiresSignIn, isAccessibilityActive) = tuple
        return when {
            // Checked first, so the sign-in requirement overrides every other flag.
            upNextRequiresSignIn -> just(
                i18n.get(JasperKWordTranslation.UP_NEXT_SIGN_IN_TO_WATCH)
            )

            // Example: with no sign-in, no end screen, no casting and accessibility active on
            // ANDROID_TV, the label shows continue-watching; the same flags on any other platform
            // fall through to the countdown.
            isEndScreenUpNext || isCastingOnWeb || (isAccessibilityActive &&
                platform in listOf(
                JasperPlatform.ANDROID_TV,
                JasperPlatform.WEB_TV
            )) -> just(
                i18n.get(JasperKWordTranslation.UP_NEXT_CONTINUE_WATCHING)
            )

            // Remaining-seconds values from the view model's updateOnlyIf, given shouldShowUpNext,
            // are each formatted as "playing in" text, so this branch keeps emitting as time
            // changes.
            !isEndScreenUpNext && !isCastingOnWeb -> with(viewModel) {
                updateOnlyIf(remainingTimeInSeconds, shouldShowUpNext)
            }
                .map(
                    PlayingInSecondsFormatter(i18n)
                )

            else -> just(
                i18n.get(JasperKWordTranslation.UP_NEXT_CONTINUE_WATCHING)
            )
        }
    }
}
