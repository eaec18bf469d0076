/*
 * Data-binding adapter that feeds the debug overlay's element stream into a RecyclerView's list
 * adapter while keeping the scroll position.
 */
@file:JvmName("JasperDebugInfoListItemViewModelAdapterKt")

package ca.zenvazo.jasper.common.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugOverlayViewModel

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

@BindingAdapter("debugListViewModel", "lifecycleOwnerWrapper")
fun RecyclerView.bindDebugListViewModel(
    listViewModel: JasperDebugOverlayViewModel,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    // Each emitted list goes to the adapter if one is set; a null adapter skips the update. A
    // non-null adapter of another type throws ClassCastException. The callback saves and
    // immediately restores the layout manager's state so the scroll position is kept.
    listViewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) { viewModelList ->
        (adapter as JasperDebugInfoListItemViewModelAdapter?)
            ?.submitList(viewModelList) { layoutManager?.apply { onRestoreInstanceState(onSaveInstanceState()) } }
    }
}
