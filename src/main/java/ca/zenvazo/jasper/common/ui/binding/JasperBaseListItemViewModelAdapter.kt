package ca.zenvazo.jasper.common.ui.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * A list adapter of item view models, each shown in the data binding layout layoutIdFactory picks.
 * When itemIdsList is given, an item whose comparableId it names gets that view id, so TV focus
 * rules can point at it; a recycled row that holds another item's id gets a new one.
 */
open class JasperBaseListItemViewModelAdapter<T : ListItemViewModel>(
    itemVariableId: Int,
    lifecycleOwnerWrapperVariableId: Int,
    lifecycleOwner: LifecycleOwner,
    private val itemIdsList: Map<String, Int>? = null,
    layoutIdFactory: (T) -> Int
) : ViewModelAdapter<T>(
    itemVariableId,
    lifecycleOwnerWrapperVariableId,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    layoutIdFactory
) {
    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        itemIdsList?.let { ids ->
            val id = holder.itemView.id
            holder.itemView.id = ids[getItem(position).comparableId] ?: if (id in ids.values) View.generateViewId() else id
        }
    }
}
