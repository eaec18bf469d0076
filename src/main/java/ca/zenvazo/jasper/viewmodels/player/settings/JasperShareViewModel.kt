package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/*
 * View model for the Settings panel's Share menu.
 */
interface JasperShareViewModel : ViewModel {
    /**
     * The title of the Share menu.
     */
    val title: LabelViewModel

    /**
     * The 'copy link' button.
     */
    val copyLinkButton: JasperLabelButtonViewModel

    /**
     * The message displayed when the URL was successfully copied.
     */
    val copyLinkSuccessMessage: LabelViewModel

    /**
     * The 'copy embed' button.
     */
    val copyEmbedButton: JasperLabelButtonViewModel

    /**
     * The message displayed when the embed was successfully copied.
     */
    val copyEmbedSuccessMessage: LabelViewModel

    /**
     * The facebook share button and share link address.
     */
    val facebookShareButton: JasperLabelButtonViewModel
    /**
     * The address the view opens for Facebook sharing, published apart from the button's label and
     * action.
     */
    val facebookShareLink: Publisher<String>

    /**
     * The twitter share button and share link address.
     */
    val twitterShareButton: JasperLabelButtonViewModel
    /**
     * The address the view opens for Twitter sharing, published apart from the button.
     */
    val twitterShareLink: Publisher<String>

    /**
     * The linked in share button and share link address.
     */
    val linkedInShareButton: JasperLabelButtonViewModel
    /**
     * The address the view opens for LinkedIn sharing, published apart from the button.
     */
    val linkedInShareLink: Publisher<String>
}
