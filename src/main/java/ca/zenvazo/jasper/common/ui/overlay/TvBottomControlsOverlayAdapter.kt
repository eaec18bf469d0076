/*
 * Configures the shared list adapter to bind each ListItemViewModel into the TV bottom button item
 * layout, using the data-binding ids for the view model and lifecycle wrapper.
 */
package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.JasperBaseListItemViewModelAdapter
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvBottomControlsOverlayAdapter(
        lifecycleOwner: LifecycleOwner,
        itemIdsList: Map<String, Int>? = null
) :  JasperBaseListItemViewModelAdapter<ListItemViewModel>(
        BR.viewModel,
        BR.lifecycleOwnerWrapper,
        lifecycleOwner,
        itemIdsList,
        layoutIdFactory = { R.layout.view_jasper_tv_bottom_button_list_item }
)
