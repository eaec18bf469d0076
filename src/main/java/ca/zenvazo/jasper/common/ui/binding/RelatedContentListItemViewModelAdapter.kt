/*
 * Maps each related-content item to a layout by its view model type, then binds it through the
 * item and lifecycleOwnerWrapper variables, diffing with GenericViewModelDiffCallback.
 */
package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Any item type not matched here falls back to the generic list item layout instead of throwing.
 */
class RelatedContentListItemViewModelAdapter(lifecycleOwner: LifecycleOwner) : ViewModelAdapter<ListItemViewModel> (
    BR.item,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { item ->
        when (item) {
            is JasperRelatedContentItemAndroidViewModel -> R.layout.view_related_content_list_item
            is WatchAgainButtonAndroidViewModel -> R.layout.view_related_content_watch_again_item
            is RelatedContentSeparatorViewModel -> R.layout.view_related_content_separator_item
            else -> R.layout.view_generic_list_item
        }
    }
)
