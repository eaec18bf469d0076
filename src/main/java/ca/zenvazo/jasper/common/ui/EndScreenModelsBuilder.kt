/*
 * Builds the end screen's list of view models from the watch next items: a watch again button,
 * then a separator, then one related content model per item, with only the first of those carrying
 * the strip title.
 */
package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.common.ui.binding.JasperRelatedContentItemAndroidViewModel
import ca.zenvazo.jasper.common.ui.binding.RelatedContentSeparatorViewModel
import ca.zenvazo.jasper.common.ui.binding.WatchAgainButtonAndroidViewModel
import ca.zenvazo.jasper.viewmodels.player.impl.JasperEndScreenViewModelImpl
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import com.dralanor.trikot.viewmodels.ViewModel

private class EndScreenModelsBuilder(private val endScreenViewModel: JasperEndScreenViewModelImpl) : (List<JasperContentStripItemViewModel>) -> List<ViewModel> {
    override fun invoke(watchNextItems: List<JasperContentStripItemViewModel>): List<ViewModel> {
        val watchAgainButton = WatchAgainButtonAndroidViewModel(
            endScreenViewModel.watchAgainButton,
            endScreenViewModel.watchAgainButtonTooltip
        )

        // Only the first item carries the strip title
        val relatedContentItems = watchNextItems.mapIndexed { index, item ->
            JasperRelatedContentItemAndroidViewModel(
                if (index == 0) endScreenViewModel.watchNextStrip.title else null,
                item
            )
        }

        // The order is fixed, so three items give five models, with the button first and the
        // separator second; an empty input still yields the button and the separator.
        return listOf<ViewModel>(watchAgainButton, RelatedContentSeparatorViewModel()) + relatedContentItems
    }
}
