/*
 * Adapter that binds each item to the viewModel variable and accepts only episode list item view
 * models.
 */
package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Any other item type throws a RuntimeException naming its class, so every item given to this
 * adapter must be a JasperEpisodeListItemViewModel.
 */
class EpisodeListAdapter(lifecycleOwner: LifecycleOwner) : ViewModelAdapter<ListItemViewModel> (
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { viewModel ->
        when (viewModel) {
            is JasperEpisodeListItemViewModel -> R.layout.view_jasper_episode_list_item
            else -> throw RuntimeException("Unsupported viewModel ${viewModel::class.java.name}")
        }
    }
)
