/*
 * Shows a list of season entries that follows the view model's elements stream. bind puts the view
 * model and lifecycle owner into the inflated layout, turns the stream into LiveData and passes
 * each emitted list to a SeasonListAdapter. The LiveData is kept in a field so that unbind can
 * remove its observers before it releases the layout binding.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperSeasonOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperSeasonOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

class SeasonOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var seasonListLiveData: LiveData<List<ListItemViewModel>>? = null

    /**
     * Inflated and attached to this view the first time it is read, so the child views exist only
     * after bind or unbind runs.
     */
    private val binding: ViewJasperSeasonOverlayBinding by lazy {
        ViewJasperSeasonOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(viewModel: JasperSeasonOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        // Kept so that unbind can later remove observers from this same LiveData instance.
        seasonListLiveData = viewModel.elements.asLiveData()
        binding.seasonListRecyclerView.apply {
            adapter = SeasonListAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            layoutManager = LinearLayoutManager(context)
        }

        seasonListLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner, {
            // Replaces the list contents each time. Nothing happens while the adapter is null, and
            // the cast relies on the SeasonListAdapter set above.
            binding.seasonListRecyclerView.adapter?.apply { (this as SeasonListAdapter).submitList(it) }
        })
    }

    fun unbind() {
        // Finds the owner through the binding. Observers are removed before binding.unbind() runs,
        // while that owner can still be read.
        binding.lifecycleOwnerWrapper?.lifecycleOwner?.let {
            seasonListLiveData?.removeObservers(it)
        }

        binding.unbind()
    }
}
