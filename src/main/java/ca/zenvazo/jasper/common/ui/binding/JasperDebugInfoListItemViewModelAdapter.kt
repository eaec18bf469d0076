/*
 * Supplies the RecyclerView adapter for debug overlay rows. It binds each list item view model
 * into a layout chosen by its concrete type, using the viewModel and lifecycleOwnerWrapper binding
 * variables.
 */
package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugInfoTextViewModel

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * The layout lambda picks a layout per item: text items get the debug text layout and button items
 * get the debug button layout. Any other ListItemViewModel throws a RuntimeException naming its
 * class.
 */
class JasperDebugInfoListItemViewModelAdapter(
    lifecycleOwner: LifecycleOwner
) : ViewModelAdapter<ListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { viewModel ->
        when (viewModel) {
            is JasperDebugInfoTextViewModel -> R.layout.view_jasper_debug_text_list_view
            is JasperDebugButtonViewModel -> R.layout.view_jasper_debug_button_list_view
            else -> throw RuntimeException("Unsupported viewModel ${viewModel.javaClass.name}")
        }
    }
)
