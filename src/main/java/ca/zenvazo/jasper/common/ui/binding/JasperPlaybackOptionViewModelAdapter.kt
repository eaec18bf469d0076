/*
 * Provides the RecyclerView adapter for playback settings option rows, binding each option view
 * model through data binding.
 */
package ca.zenvazo.jasper.common.ui.binding

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel

import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Every item uses the same settings option layout, so no type check is needed and every option
 * view model is accepted.
 */
class JasperPlaybackOptionViewModelAdapter(
    lifecycleOwner: LifecycleOwner
) : ViewModelAdapter<JasperOptionListItemViewModel>(
    BR.viewModel,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { R.layout.view_jasper_settings_option }
)
