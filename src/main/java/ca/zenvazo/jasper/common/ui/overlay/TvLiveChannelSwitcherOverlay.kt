/*
 * Shows a horizontal list of live channels driven by a JasperLiveChannelSwitcherViewModel, and
 * hides itself when the view model says so. bind hands the view model and lifecycle owner to the
 * layout binding. It feeds each emission of elements into a new list adapter, and that adapter
 * reports item focus back through onRecyclerViewItemFocusChange. Until bind runs, the list has no
 * adapter and nothing is observed.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.LiveChannelSwitcherListItemViewModelAdapter
import ca.zenvazo.jasper.common.ui.binding.LiveChannelSwitcherListItemViewModelAdapterListener
import ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherViewModel
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * The row of live channels under the TV controls: each channel's logo, name and what it plays now.
 * Picking one switches to it; the list keeps the focused channel in view.
 */
class TvLiveChannelSwitcherOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LiveChannelSwitcherListItemViewModelAdapterListener {

    /**
     * Lazy, so the layout is inflated into this view and attached on first access rather than at
     * construction.
     */
    private val binding: ViewJasperTvLiveChannelSwitcherOverlayBinding by lazy {
        ViewJasperTvLiveChannelSwitcherOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * onVisibilityChanged learns each time the switcher shows or hides, so the controls above it
     * can make room.
     */
    fun bind(
        viewModel: JasperLiveChannelSwitcherViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        onVisibilityChanged: (Boolean) -> Unit
    ) {
        val owner = lifecycleOwnerWrapper.lifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = owner
        // The adapter gets this view as its listener, which is how item focus reaches
        // onRecyclerViewItemFocusChange.
        val adapter = LiveChannelSwitcherListItemViewModelAdapter(owner, this)
        // Horizontal and not reversed: position 0 is laid out at the start edge and later channels
        // follow it.
        binding.liveChannelSwitcherList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.liveChannelSwitcherList.adapter = adapter
        viewModel.elements.observe(owner) { adapter.submitList(it) }
        // Hidden maps to GONE so the list frees its layout space, and shown maps to VISIBLE. The
        // callback receives the inverse of hidden, e.g. hidden = false calls
        // onVisibilityChanged(true).
        viewModel.hidden.distinctUntilChanged().observe(owner) { hidden ->
            visibility = if (hidden) View.GONE else View.VISIBLE
            onVisibilityChanged(!hidden)
        }
    }

    /**
     * Scrolls, with animation, until the item at the focused position is in view; position indexes
     * the list set up in bind.
     */
    override fun onRecyclerViewItemFocusChange(position: Int) {
        binding.liveChannelSwitcherList.smoothScrollToPosition(position)
    }
}
