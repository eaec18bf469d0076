/*
 * Declares a panel button that is both a button and a list item, with a streamed size type, an
 * accessibility role and an expanded flag.
 */
package ca.zenvazo.jasper.viewmodels.player.buttons

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.reactivestreams.Publisher

interface JasperPanelButtonViewModel : ButtonViewModel, ListItemViewModel {
    val type: Publisher<JasperTvButtonType>
    val accessibilityRole: Publisher<String>
    val accessibilityExpanded: Publisher<Boolean>
}
