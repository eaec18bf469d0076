/*
 * Declares the end-screen view model contract: back and watch-again buttons, a tooltip, title and
 * series labels, and a strip of next content.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperEndScreenViewModel: ViewModel {
    val backButton: ButtonViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
    val watchAgainButton: WatchAgainButtonViewModel
    val watchAgainButtonTooltip: LabelViewModel
    val watchNextStrip: JasperContentStripViewModel
}
