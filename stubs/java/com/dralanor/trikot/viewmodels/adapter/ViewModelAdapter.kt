// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.bindAction
import com.dralanor.trikot.viewmodels.android.BR

/**
 * Shows a list of item view models, each in the data binding layout [viewModelLayoutInflater]
 * picks for it; the item goes into the binding variable [itemVariableId] and the lifecycle owner
 * wrapper into [lifecycleOwnerWrapperVariableId]; the item's view runs the item's action when clicked (a D-pad
 * centre press on the focused item).
 */
open class ViewModelAdapter<T : ListItemViewModel>(
    private val itemVariableId: Int = BR.viewModel,
    private val lifecycleOwnerWrapperVariableId: Int = BR.lifecycleOwnerWrapper,
    val lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<T> = GenericViewModelDiffCallback(),
    private val viewModelLayoutInflater: (T) -> Int
) : ListAdapter<T, ViewModelAdapter.ViewHolder<out ViewDataBinding>>(diffCallback) {

    private val lifecycleOwnerWrapper = LifecycleOwnerWrapper(lifecycleOwner)

    override fun getItemViewType(position: Int): Int = viewModelLayoutInflater(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<out ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        holder.binding.apply {
            setVariable(itemVariableId, getItem(position))
            setVariable(lifecycleOwnerWrapperVariableId, lifecycleOwnerWrapper)
            lifecycleOwner = this@ViewModelAdapter.lifecycleOwner
            executePendingBindings()
        }
        holder.itemView.bindAction(getItem(position), lifecycleOwnerWrapper)
    }

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}

/**
 * Items are the same when their comparableId is; their content when the old item says so.
 */
class GenericViewModelDiffCallback<T : ListItemViewModel> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.comparableId == newItem.comparableId

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.haveTheSameContent(newItem)
}
