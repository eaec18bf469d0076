/*
 * Builds the share panel of the player settings: a title, copy-link and copy-embed buttons with
 * timed success messages, and Facebook, LinkedIn and Twitter buttons and links. Most buttons
 * derive their action and visibility from the shareUrl publisher, while the copy-embed button uses
 * the embedUrl publisher. Each copy action writes to the clipboard through JasperClipboardUseCase
 * and then reports the shared text through onShare. A successful copy bumps a private counter
 * subject, and the matching success label watches that counter to decide when to show itself and
 * hide again.
 */
package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerShareSocialMediaConfiguration
import ca.zenvazo.jasper.api.config.models.isFacebookEnabled
import ca.zenvazo.jasper.api.config.models.isLinkedInEnabled
import ca.zenvazo.jasper.api.config.models.isTwitterEnabled
import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.utils.SingleTimerPublisher
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.labelButton
import ca.zenvazo.jasper.viewmodels.player.settings.JasperShareViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.ShareOption

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.reactivestreams.Publisher

class JasperShareViewModelImpl(
    shareUrl: Publisher<JasperOptional<String>>,
    embedUrl: Publisher<String>,
    shareSocialMediaConfiguration: JasperBrandPlayerShareSocialMediaConfiguration?,
    pause: () -> Unit,
    private val onShare: (ShareOption, String) -> Unit,
    i18N: I18N,
    clipboardUseCase: JasperClipboardUseCase,
) : MutableViewModel(), JasperShareViewModel {
    /**
     * Counts successful link copies from zero and is only ever incremented, so each success yields
     * a new distinct value that the success label below can react to.
     */
    private val copyLinkSuccessCount: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    private val copyEmbedSuccessCount: BehaviorSubject<Int> = Publishers.behaviorSubject(0)

    override val title = label {
        text = just(i18N.get(JasperKWordTranslation.SETTINGS_SHARE_TITLE))
    }

    override val copyLinkSuccessMessage = label {
        text = just(i18N.get(JasperKWordTranslation.SHARE_LINK_SUCCESS_MESSAGE))

        // The initial 0 pairs with a null previous value and maps to hidden; each later increment,
        // for example 0 to 1, switches to a fresh SingleTimerPublisher with the three-second
        // timeout, and switchMap drops any earlier timer so repeated copies restart it.
        // startWith(true) keeps the label hidden until anything arrives.
        hidden = copyLinkSuccessCount
            .distinctUntilChanged()
            .withPreviousValue()
            .switchMap { (prev) ->
                when (prev) {
                    null -> just(true)
                    else -> SingleTimerPublisher(SUCCESS_MESSAGE_VISIBILITY_TIMEOUT)
                }
            }
            .startWith(true)

        // Mirrors hidden so accessibility services only reach the message while it is visible.
        accessibilityElement = this.hidden.reverse()
    }

    override val copyLinkButton = labelButton {
        text = just(i18N.get(JasperKWordTranslation.SHARE_LINK_BUTTON_LABEL))
        imageResource = just(StateSelector(default = JasperImageResource.SETTING_TAB_SHARE_BUTTON))

        // No action exists until the share URL has a non-null value, and a new action is built for
        // each URL emitted.
        action = shareUrl
            .filterNotNull { it.value }
            .map { shareUrl ->
                ViewModelAction {
                    // The counter rises only when the clipboard write succeeds, but onShare below
                    // runs right away without waiting for that result.
                    clipboardUseCase.copyToClipboard(shareUrl).onSuccess {
                        copyLinkSuccessCount.value = (copyLinkSuccessCount.value ?: 0) + 1
                    }
                    onShare(ShareOption.LINK, shareUrl)
                }
            }

        // Hides the button for a null, empty or whitespace-only URL such as "  ".
        hidden = shareUrl.map { it.value.isNullOrBlank() }
    }

    /**
     * Works like the link success label but follows copyEmbedSuccessCount.
     */
    override val copyEmbedSuccessMessage = label {
        text = just(i18N.get(JasperKWordTranslation.SHARE_LINK_SUCCESS_MESSAGE))

        hidden = copyEmbedSuccessCount
            .distinctUntilChanged()
            .withPreviousValue()
            .switchMap { (prev) ->
                when (prev) {
                    null -> just(true)
                    else -> SingleTimerPublisher(SUCCESS_MESSAGE_VISIBILITY_TIMEOUT)
                }
            }
            .startWith(true)

        accessibilityElement = this.hidden.reverse()
    }

    /**
     * Wraps each embed URL in fixed 560 by 315 iframe markup, and that markup is what gets copied
     * and passed to onShare.
     */
    private val embedIframe = embedUrl.map {
        "<iframe width=\"560\" height=\"315\" src=\"$it\" frameborder=\"0\" allow=\"autoplay; clipboard-write; encrypted-media; picture-in-picture\" allowfullscreen></iframe>"
    }

    override val copyEmbedButton = labelButton {
        text = just(i18N.get(JasperKWordTranslation.SHARE_EMBED_BUTTON_LABEL))
        imageResource = just(StateSelector(default = JasperImageResource.SETTING_TAB_SHARE_BUTTON))

        // Unlike the link button, this action is not filtered and no hidden state is set, so it
        // follows every emitted embed URL.
        action = embedIframe
            .map { iframe ->
                ViewModelAction {
                    clipboardUseCase.copyToClipboard(iframe).onSuccess {
                        copyEmbedSuccessCount.value = (copyEmbedSuccessCount.value ?: 0) + 1
                    }
                    onShare(ShareOption.EMBED, iframe)
                }
            }
    }

    override val facebookShareButton = labelButton {
        text = just(i18N.get(JasperKWordTranslation.SHARE_FACEBOOK))
        // The action is built once and reads the share URL only when tapped, after pausing
        // playback.
        action = just(ViewModelAction {
            pause()
            onSocialShare(shareUrl, ShareOption.FACEBOOK)
        })
        // A disabled network keeps the button hidden whatever the URL is; when enabled it follows
        // the same blank-URL rule as the copy-link button.
        hidden = when {
            shareSocialMediaConfiguration.isFacebookEnabled() -> shareUrl.map { it.value.isNullOrBlank() }
            else -> just(true)
        }
    }

    override val linkedInShareButton = labelButton {
        text = just(i18N.get(JasperKWordTranslation.SHARE_LINKEDIN))
        action = just(ViewModelAction {
            pause()
            onSocialShare(shareUrl, ShareOption.LINKEDIN)
        })
        hidden = when {
            shareSocialMediaConfiguration.isLinkedInEnabled() -> shareUrl.map { it.value.isNullOrBlank() }
            else -> just(true)
        }
    }

    override val twitterShareButton = labelButton {
        text = just(i18N.get(JasperKWordTranslation.SHARE_TWITTER))
        action = just(ViewModelAction {
            pause()
            onSocialShare(shareUrl, ShareOption.TWITTER)
        })
        hidden = when {
            shareSocialMediaConfiguration.isTwitterEnabled() -> shareUrl.map { it.value.isNullOrBlank() }
            else -> just(true)
        }
    }

    /**
     * The three links put the raw share URL value straight after the query key of each network's
     * share endpoint.
     */
    override val facebookShareLink = shareUrl.map { "http://www.facebook.com/share.php?u=${it.value}" }
    override val linkedInShareLink = shareUrl.map { "https://www.linkedin.com/sharing/share-offsite/?url=${it.value}" }
    override val twitterShareLink = shareUrl.map { "https://twitter.com/intent/tweet?url=${it.value}" }

    // Callbacks

    private fun onSocialShare(publisher: Publisher<JasperOptional<String>>, option: ShareOption): Promise<JasperOptional<String>> {
        // Builds a promise from the publisher's value and calls onShare only when the optional
        // holds a URL, so an empty optional reports nothing; the returned promise is unused by the
        // button actions.
        return Promise.from(publisher).onSuccess { optionalUrl ->
            optionalUrl.value?.let {
                onShare(option, it)
            }
        }
    }

    companion object {
        /**
         * The success messages are shown for three seconds.
         */
        private val SUCCESS_MESSAGE_VISIBILITY_TIMEOUT = 3.toDuration(DurationUnit.SECONDS)
    }
}
