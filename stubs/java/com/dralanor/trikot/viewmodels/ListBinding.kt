// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import androidx.recyclerview.widget.RecyclerView
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

object ListBinding {
    /**
     * Feeds the list's elements to the recycler view's ViewModelAdapter, for the lifetime of that
     * adapter's lifecycle owner. Nothing happens without such an adapter.
     */
    @JvmStatic
    fun <T : ListItemViewModel> bind(recyclerView: RecyclerView, viewModel: ListViewModel<T>?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as? ViewModelAdapter<T> ?: return
        if (viewModel == null) return
        viewModel.elements.observe(adapter.lifecycleOwner) { adapter.submitList(it) }
    }
}
