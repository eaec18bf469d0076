/*
 * Builds the TV option-panel overlay from values given at construction. The option list, selected
 * index and visibility publishers pass straight through unchanged. The icon, title and Fire TV
 * accessibility suffix are built once here into view models or fixed publishers.
 */
package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

import org.reactivestreams.Publisher

class JasperTvPanelOverlayViewModelImpl(
    imageResource: JasperImageResource,
    titleText: String,
    elements: Publisher<List<JasperOptionListItemViewModel>>,
    currentSelectedIndex: Publisher<Int>,
    hidden: Publisher<Boolean>,
    panelType: JasperPanel,
    i18N: I18N
) : MutableListViewModel<JasperOptionListItemViewModel>(), JasperTvPanelOverlayViewModel {

    /**
     * elements, hidden and panelType are var, so callers can swap in new publishers or a new panel
     * type after construction, while currentSelectedIndex stays fixed.
     */
    override var elements: Publisher<List<JasperOptionListItemViewModel>> = elements
    override val currentSelectedIndex: Publisher<Int> = currentSelectedIndex
    override var hidden: Publisher<Boolean> = hidden
    override var panelType: JasperPanel = panelType
    override val titleIcon: ImageViewModel = image(imageResource)
    override val title: LabelViewModel = label { text = titleText.just() }

    /**
     * The translation is read when the object is built, so this publisher keeps that string even
     * if I18N content changes later.
     */
    override val fireTvAccessibilityLabelSuffix: Publisher<String> = i18N[ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX].just()
}
