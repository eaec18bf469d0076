/*
 * Describes one row of a season list: a list item with a label for the season name and an icon
 * image.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface JasperSeasonListItemViewModel : ListItemViewModel {
    val seasonName: LabelViewModel
    val selectedIcon: ImageViewModel
}
