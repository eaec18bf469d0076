/*
 * Declares the cast up-next panel contract: three labels for title, content and episode text, plus
 * play and stop buttons.
 */
package ca.zenvazo.jasper.viewmodels.cast.upnext

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperCastUpNextViewModel : ViewModel {
    val titleLabel: LabelViewModel
    val contentLabel: LabelViewModel
    val episodeLabel: LabelViewModel

    val playButton: ButtonViewModel
    val stopButton: ButtonViewModel
}
