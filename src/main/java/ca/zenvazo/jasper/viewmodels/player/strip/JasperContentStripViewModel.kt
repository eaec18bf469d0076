/*
 * Describes a strip of content entries, published as a list, with a title label and buttons for
 * stepping to next or previous items.
 */
package ca.zenvazo.jasper.viewmodels.player.strip

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface JasperContentStripViewModel : ViewModel {
    val items: Publisher<List<JasperContentStripItemViewModel>>
    val title: LabelViewModel
    val nextButton: ButtonViewModel
    val previousButton: ButtonViewModel
}
