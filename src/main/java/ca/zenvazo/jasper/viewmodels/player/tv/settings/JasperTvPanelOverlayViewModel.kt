/*
 * Describes one TV settings panel: a list of option items, plus its panel kind, title, icon, a
 * published selected index and a published accessibility label suffix.
 */
package ca.zenvazo.jasper.viewmodels.player.tv.settings

import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

import org.reactivestreams.Publisher

interface JasperTvPanelOverlayViewModel: ListViewModel<JasperOptionListItemViewModel> {
    val panelType: JasperPanel
    val currentSelectedIndex : Publisher<Int>
    val title: LabelViewModel
    val titleIcon: ImageViewModel
    /**
     * Exposed as a publisher, so the suffix can change while the panel stays on screen.
     */
    val fireTvAccessibilityLabelSuffix: Publisher<String>
}
