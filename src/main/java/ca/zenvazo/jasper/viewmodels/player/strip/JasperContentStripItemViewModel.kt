/*
 * Describes one strip entry as a list item carrying a thumbnail image, title label and duration
 * label.
 */
package ca.zenvazo.jasper.viewmodels.player.strip

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface JasperContentStripItemViewModel : ListItemViewModel {
    val thumbnailImage: ImageViewModel
    val title: LabelViewModel
    val duration: LabelViewModel
}
