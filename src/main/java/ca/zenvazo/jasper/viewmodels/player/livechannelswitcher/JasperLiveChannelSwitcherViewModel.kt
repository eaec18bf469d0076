/*
 * Declares the channel switcher view model as a list of item view models with a title label.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface JasperLiveChannelSwitcherViewModel : ListViewModel<JasperLiveChannelSwitcherListItemViewModel> {
    val title: LabelViewModel
}
