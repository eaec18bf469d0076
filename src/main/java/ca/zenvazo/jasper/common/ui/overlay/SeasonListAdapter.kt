/*
 * A list adapter for season items that hands each item's view model and lifecycle owner wrapper to
 * its layout through the BR.viewModel and BR.lifecycleOwnerWrapper binding variables. Item changes
 * are diffed with GenericViewModelDiffCallback.
 */
package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonListItemViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

class SeasonListAdapter(lifecycleOwner: LifecycleOwner) :
    ViewModelAdapter<ListItemViewModel>(
        BR.viewModel,
        BR.lifecycleOwnerWrapper,
        lifecycleOwner,
        diffCallback = GenericViewModelDiffCallback(),
        viewModelLayoutInflater = {
            when (it) {
                is JasperSeasonListItemViewModel -> R.layout.view_jasper_season_list_item
                else -> throw RuntimeException("Unsupported viewModel ${it::class.java.name}")
            }
        }
    )
