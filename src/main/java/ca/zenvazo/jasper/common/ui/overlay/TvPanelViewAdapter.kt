/*
 * Gives the base adapter the panel's single row layout, the binding variable ids for the item view
 * model and the lifecycle owner wrapper, and the owner passed in by the panel.
 */
package ca.zenvazo.jasper.common.ui.overlay

import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.common.ui.binding.JasperBaseListItemViewModelAdapter
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvPanelViewAdapter(lifecycleOwner: LifecycleOwner) : JasperBaseListItemViewModelAdapter<ListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    layoutIdFactory = { R.layout.view_jasper_tv_panel_list_item }
)
