/*
 * Builds the up-next overlay from input publishers and callbacks, making each label, button, image
 * and progress child from its own config or function object. Several of those objects receive this
 * instance, so they share its upNextMetadata stream and the derived isCastingOnWeb stream. Title,
 * subtitle, thumbnail and overlay visibility are picked through switchMap on isCastingOnWeb, with
 * the web cast use case also passed in. The progress bar drops to zero while casting on web or
 * while sign-in is required. Accept and reject callbacks go to the buttons and the remote action,
 * and the sign-in path gathers content ids and the playback position for navigation.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.cast.usecase.JasperWebCastUpNextUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextCardContainerViewModel
import ca.zenvazo.jasper.viewmodels.player.upnext.JasperUpNextTvosButton
import ca.zenvazo.jasper.viewmodels.player.upnext.UpNextOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.upnext.progress.MutableProgressViewModel

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import kotlin.time.Duration

import org.reactivestreams.Publisher

class UpNextOverlayViewModelImpl(
    i18N: I18N,
    internal val upNextMetadata: Publisher<DataState<JasperUpNextMetadata, Throwable>>,
    shouldShowUpNext: Publisher<Boolean>,
    isEndScreenUpNext: Publisher<Boolean>,
    remainingTimeInSeconds: Publisher<Long>,
    isCasting: Publisher<Boolean>,
    upNextRequiresSignIn: Publisher<Boolean>,
    isAccessibilityActive: Publisher<Boolean>,
    private val currentTimestamp: Publisher<Duration>,
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    countdownDurationInSeconds: Long,
    shouldDisplayThumbnail: Boolean,
    platform: JasperPlatform,
    webCastUpNextUseCase: JasperWebCastUpNextUseCase,
    acceptUpNextBlock: () -> Unit,
    rejectUpNextBlock: () -> Unit,
    private val handleNavigationToSignInForUpNext: (upNextContext: JasperUpNextContext) -> Unit
) : UpNextOverlayViewModel, MutableViewModel() {
    /**
     * Off web, a constant false replaces isCasting, so every consumer of this stream sees a single
     * false whatever isCasting emits.
     */
    internal val isCastingOnWeb = if (!platform.isWeb(false)) {
        false.just()
    } else {
        isCasting
    }

    /**
     * Each change of the casting flag makes a new inner publisher for hidden, and switchMap drops
     * the previous one.
     */
    override var hidden: Publisher<Boolean> = isCastingOnWeb.switchMap(HiddenFunction(webCastUpNextUseCase, shouldShowUpNext))

    override val playingInLabel = label(
        PlayingInLabelConfig(
            isEndScreenUpNext = isEndScreenUpNext,
            viewModel = this,
            upNextRequiresSignIn = upNextRequiresSignIn,
            isAccessibilityActive = isAccessibilityActive,
            i18n = i18N,
            platform = platform,
            remainingTimeInSeconds = remainingTimeInSeconds,
            shouldShowUpNext = shouldShowUpNext,
        ),
    )

    override val contentTitleLabel =
        label {
            accessibilityElement = false.just()
            // The title is not an accessibility element itself, and its text comes from a function
            // that receives both the use case and this instance.
            text = isCastingOnWeb.switchMap(ContentTitleLabelFunction(webCastUpNextUseCase, this@UpNextOverlayViewModelImpl))
        }

    override val contentSubtitleLabel =
        label {
            accessibilityElement = false.just()
            text = isCastingOnWeb.switchMap(ContentSubtitleLabelFunction(webCastUpNextUseCase, this@UpNextOverlayViewModelImpl, i18N))
            // Visibility is derived from the same text stream, so each new subtitle text also
            // decides whether the label shows.
            hidden = text.map(IsEmptyTextFunction)
        }

    override val playButton =
        button(
            PlayButtonConfig(i18N, upNextRequiresSignIn, acceptUpNextBlock),
        )

    override val closeButton = button(
        CloseButtonFunction(
            shouldShowUpNext = shouldShowUpNext,
            i18N = i18N,
            isEndScreenUpNext = isEndScreenUpNext,
            rejectUpNextBlock = rejectUpNextBlock,
        ),
    )
    /**
     * tvOS accept is a dedicated view model rather than a config, because it also takes this
     * instance and the countdown stream.
     */
    override val tvosAcceptButton: JasperUpNextTvosButton =
        UpNextAcceptButtonViewModel(upNextRequiresSignIn, isEndScreenUpNext, i18N, this, remainingTimeInSeconds, acceptUpNextBlock)
    override val tvosRejectButton =
        button(
            UpNextRejectTextButtonConfig(i18N, isEndScreenUpNext),
        )
    override val tvRejectButton =
        button(
            UpNextRejectButtonConfig(i18N, isEndScreenUpNext, isAccessibilityActive, platform, rejectUpNextBlock),
        )
    override val tvRejectButtonTooltip = label(UpNextRejectTooltipConfig(i18N))
    override val remoteAction: JasperViewModelTvAction<JasperTvUpNextOverlayRemoteAction> =
        JasperViewModelTvAction(RejectRemoteActionHandler(rejectUpNextBlock))

    /**
     * Built once and returned for every image request, whatever size arguments are passed, so all
     * requests share one casting-dependent flow.
     */
    private val thumbnailImageFlowPublisher = isCastingOnWeb.switchMap(ThumbnailImageFlowSelector(webCastUpNextUseCase, this))
    override val thumbnailImage =
        MutableImageViewModel { _, _ -> thumbnailImageFlowPublisher }.apply {
            // startWith(true) keeps the thumbnail hidden until the first combined image state and
            // sign-in value arrive.
            hidden =
                imageState.safeCombine(upNextRequiresSignIn)
                    .map(ThumbnailVisibilityPredicate(platform, shouldDisplayThumbnail))
                    .startWith(true)
        }

    override val remainingTimeProgress =
        MutableProgressViewModel().apply {
            accessibilityElement = false.just()
            progressPercentage =
                isCastingOnWeb.safeCombine(upNextRequiresSignIn)
                    .switchMap {
                        // first is the web-casting flag and second is the sign-in requirement;
                        // either one pins the bar at 0.
                        if (it.first || it.second) {
                            0.0f.just()
                        } else {
                            // Remaining seconds only pass through while shouldShowUpNext is true,
                            // and the calculator then maps them against
                            // countdownDurationInSeconds.
                            updateOnlyIf(remainingTimeInSeconds, shouldShowUpNext).map(
                                RemainingTimeProgressCalculator(countdownDurationInSeconds)
                            )
                        }
                    }
            // Whether the progress bar is hidden depends on the sign-in requirement and
            // accessibility state, judged for the given platform.
            hidden = upNextRequiresSignIn.safeCombine(isAccessibilityActive).map(ProgressVisibilityPredicate(platform))
        }

    /**
     * shouldShowUpNext is passed as the container's accessibility-element flag.
     */
    override val cardContainer: JasperUpNextCardContainerViewModel =
        UpNextCardContainerViewModel(
            isAccessibilityElement = shouldShowUpNext,
            platform = platform,
            viewModel = this,
            isEndScreenUpNext = isEndScreenUpNext,
            countdownSeconds = remainingTimeInSeconds,
            upNextRequiresSignIn = upNextRequiresSignIn,
            i18N = i18N,
            acceptUpNextBlock = acceptUpNextBlock,
        )

    override val signInButton =
        button(
            SignInButtonConfig(i18N, upNextRequiresSignIn, this),
        )

    /**
     * Values in error state are filtered out, so navigation waits until both metadata streams hold
     * data. Once the promise resolves, navigation gets the current content id, the up-next content
     * id and the timestamp in whole milliseconds.
     */
    internal fun signInAction() {
        Promise.from(
            contentMetadata.filterIsData().safeCombine(upNextMetadata.filterIsData(), currentTimestamp)
        ).onSuccess {
            handleNavigationToSignInForUpNext(
                JasperUpNextContext(
                    it.first.value.contentId,
                    it.second.value.contentId,
                    it.third.inWholeMilliseconds.toInt(),
                )
            )
        }
    }

    // Passes on source values only when combined with the predicate publisher through the filter
    internal fun <T> updateOnlyIf(
        source: Publisher<T>,
        predicatePublisher: Publisher<Boolean>,
    ): Publisher<T> {
        // The combined pair is filtered by UpNextUpdateFilter and reduced by
        // UpNextUpdateValueSelector. The selector is not typed by T, so the mapped stream has to
        // be cast back to Publisher<T>.
        @Suppress("UNCHECKED_CAST")
        return source.safeCombine(predicatePublisher).filter(UpNextUpdateFilter).map(UpNextUpdateValueSelector) as Publisher<T>
    }
}
