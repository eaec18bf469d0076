/*
 * Shows a TV options panel as a vertical list bound to a panel view model, keeps D-pad focus
 * inside the list, and moves focus to the selected entry. bind stores the view model, passes it to
 * the data-binding layout, turns its elements stream into LiveData and then sets up the list.
 * unbind later detaches that same LiveData, so bind must run first. Each list submission triggers
 * a scroll that waits for the next layout pass, puts the selected row near the middle, and focuses
 * it after a short delay. The list's content description follows the title text, and on Fire TV a
 * suffix is added.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.ViewJasperTvPanelBinding
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import org.reactivestreams.Publisher

class TvPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read through the lazy binding, so the first access inflates the layout into this view.
     */
    internal val recyclerView: RecyclerView
        get() = binding.tvPanelRecyclerView
    private var optionsListLiveData: LiveData<List<JasperOptionListItemViewModel>>? = null
    /**
     * Main-looper handler on which the delayed focus requests are posted.
     */
    private val updateFocusHandler = Handler(Looper.getMainLooper())

    init {
        isFocusable = true
    }

    /**
     * Inflated and attached on first use, since init never touches it; this happens at the first
     * bind or the first recyclerView read.
     */
    private val binding by lazy {
        ViewJasperTvPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var viewModel: JasperTvPanelOverlayViewModel? = null

    /**
     * While the list holds focus, returning the focused view keeps D-pad navigation from leaving
     * the panel. Otherwise, or when focused is null, the normal search runs.
     */
    override fun focusSearch(focused: View?, direction: Int): View {
        return (if (recyclerView.hasFocus()) {
            focused
        } else {
            null
        }) ?: super.focusSearch(focused, direction)
    }

    fun bind(viewModel: JasperTvPanelOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        this.viewModel = viewModel

        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        // Kept in a field so that configureRecyclerView can observe it and unbind can remove its
        // observers. It must be set before the next call.
        optionsListLiveData = viewModel.elements.asLiveData()

        configureRecyclerView(viewModel, lifecycleOwnerWrapper)
    }

    fun unbind() {
        // If bind never ran, the wrapper is null and only the binding itself is unbound.
        binding.lifecycleOwnerWrapper?.let {
            optionsListLiveData?.removeObservers(it.lifecycleOwner)
        }

        binding.unbind()
    }

    private fun configureRecyclerView(viewModel: JasperTvPanelOverlayViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) = with(recyclerView) {
        adapter = TvPanelViewAdapter(lifecycleOwnerWrapper.lifecycleOwner)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // On each new list, the scroll to the selected index runs in the callback given to
        // submitList.
        optionsListLiveData?.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            (adapter as TvPanelViewAdapter).submitList(it) {
                scrollToCurrentTrack(viewModel.currentSelectedIndex)
            }
        }

        // On Fire TV, a title of "Audio" with suffix "list" becomes "Audio list". Elsewhere the
        // title is used as it is.
        viewModel.title.text
            .switchMap {
                if (context.isFireTv()) {
                    viewModel.fireTvAccessibilityLabelSuffix.map { suffix ->
                        return@map "$it $suffix"
                    }
                } else {
                    just(it)
                }
            }
            .observe(lifecycleOwnerWrapper.lifecycleOwner) { contentDescription = it }

        setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(this) {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Reports the list as itemCount rows by one column, not hierarchical. Without an
                // adapter it is reported as 0 rows.
                val itemCount = adapter?.itemCount ?: 0
                val collectionInfo = AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                    itemCount, 1, false)
                info.setCollectionInfo(collectionInfo)
            }
        })
    }

    internal fun scrollToCurrentTrack(currentTrackIndexPublisher: Publisher<Int>) {
        // When the promise succeeds, an index of -1 means there is no selection to scroll to, so
        // the list itself takes focus.
        Promise.from(currentTrackIndexPublisher).onSuccess { currentTrackIndex ->
            if (currentTrackIndex != -1) {
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed at once so that the scroll runs only on the first layout pass
                        // after registration.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // For a list 600 px tall, the row's top is placed 300 - 60 = 240 px below
                        // the list's top.
                        val scrollPositionOffset = (recyclerView.height / 2) - 60
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(currentTrackIndex, scrollPositionOffset)
                        updateFocusToItem(currentTrackIndex)
                    }
                })
            } else {
                recyclerView.requestFocus()
            }
        }
    }

    internal fun updateFocusToItem(currentTrackIndex: Int) {
        // Focuses the item after a short delay, falling back to the list itself, while the panel shows
        HandlerCompat.postDelayed(updateFocusHandler, {
            // Skips the focus request if the panel stopped showing during the 100 ms delay.
            if (!isShown) return@postDelayed
            val focusView =
                recyclerView.findViewHolderForAdapterPosition(currentTrackIndex)?.itemView
                    ?: recyclerView
            focusView.requestFocus()
        }, null, 100)
    }
}
