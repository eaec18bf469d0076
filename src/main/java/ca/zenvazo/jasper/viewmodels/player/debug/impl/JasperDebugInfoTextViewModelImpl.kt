/*
 * Shows one line of debug text as a list item, and the label's text is fed by the given string
 * publisher.
 */
package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import org.reactivestreams.Publisher

internal class JasperDebugInfoTextViewModelImpl(info: Publisher<String>) :
    MutableListItemViewModel(),
    JasperDebugInfoTextViewModel {
    /**
     * The publisher itself is assigned as the label text, not a single string read from it.
     */
    override val label: LabelViewModel = label {
        text = info
    }
}
