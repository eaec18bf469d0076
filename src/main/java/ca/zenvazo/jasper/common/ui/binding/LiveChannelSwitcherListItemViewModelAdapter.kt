/*
 * A RecyclerView adapter that inflates the live channel switcher item layout for
 * JasperLiveChannelSwitcherListItemViewModel and throws for any other view-model type. On each
 * bind it replaces the item's focus listener. That listener reports focus gains to the supplied
 * listener and scales the item to 1.08 over 150 ms, then back to 1 when focus is lost.
 */
package ca.zenvazo.jasper.common.ui.binding

import android.view.View

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.R
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

import androidx.databinding.ViewDataBinding

class LiveChannelSwitcherListItemViewModelAdapter(
    lifecycleOwner: LifecycleOwner,
    private val focusListener: LiveChannelSwitcherListItemViewModelAdapterListener
) : ViewModelAdapter<ListItemViewModel>(
    BR.item,
    BR.lifecycleOwnerWrapper,
    lifecycleOwner,
    GenericViewModelDiffCallback(),
    { viewModel ->
        when (viewModel) {
            is JasperLiveChannelSwitcherListItemViewModel -> R.layout.view_jasper_tv_live_channel_switcher_list_item
            else -> throw RuntimeException("Unsupported viewModel ${viewModel.javaClass.name}")
        }
    }
) {
    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is replaced on every bind, so a recycled view reports the position it was
        // last bound with.
        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Only focus gains are reported; focus losses only reverse the animation.
                focusListener.onRecyclerViewItemFocusChange(position)
            }
            val scaleFactor = if (hasFocus) 1.08f else 1f
            view.animate()
                .scaleX(scaleFactor)
                .scaleY(scaleFactor)
                .setDuration(150)
                .start()
        }
    }
}
