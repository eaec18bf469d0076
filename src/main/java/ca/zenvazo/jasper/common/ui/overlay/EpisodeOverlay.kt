/*
 * Hosts the episode picker overlay. bind attaches a view model, fills the episode RecyclerView
 * from the view model's episode list stream and sizes the panel for the chosen style, and unbind
 * undoes that. The episode list publisher becomes LiveData observed with the wrapper's lifecycle
 * owner, and every submitted list starts a smooth scroll that centres the current episode. The
 * view is also the view model's navigation delegate, so showSeasons and hideSeasons move
 * accessibility and focus between the episode list and the nested season overlay. bind must run
 * before showSeasons, which does nothing without a bound view model and lifecycle wrapper.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.common.utils.fade
import ca.zenvazo.jasper.databinding.ViewJasperEpisodeOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayNavigationDelegate
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel

import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.reactivestreams.Publisher

class EpisodeOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), JasperEpisodeOverlayNavigationDelegate {

    companion object {
        /**
         * Panel width for the PANEL style, converted to pixels with dpToPx when bound.
         */
        private const val PANEL_WIDTH_IN_DP = 340
        private const val SEASON_SELECTION_OVERLAY_FADE_DURATION_IN_MS = 200L
    }

    /**
     * Inflated and attached to this layout on first access, so the child views exist only once
     * bind or another member touches binding.
     */
    private val binding: ViewJasperEpisodeOverlayBinding by lazy {
        ViewJasperEpisodeOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Kept so unbind can clear the delegate and showSeasons can reach the season overlay view
     * model; null until bind.
     */
    private var viewModel: JasperEpisodeOverlayViewModel? = null
    /**
     * Held so unbind can remove the observer added in bind.
     */
    private var episodeListLiveData: LiveData<List<ListItemViewModel>>? = null

    fun bind(
        viewModel: JasperEpisodeOverlayViewModel,
        overlayStyle: EpisodeOverlayStyle,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Registers this view as the delegate whose showSeasons and hideSeasons overrides are
        // defined below; unbind sets it back to null.
        this.viewModel = viewModel.also {
            it.episodeOverlayNavigationDelegate = this
        }

        binding.setVariable(BR.viewModel, viewModel)
        // Stored on the binding, since unbind and showSeasons read the wrapper back from it rather
        // than keeping their own copy.
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner

        viewModel.episodeList.elements.asLiveData().also {
            episodeListLiveData = it

            // A fresh adapter and layout manager are created on each bind, tied to the same
            // lifecycle owner as the observer.
            val adapter = EpisodeListAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            binding.episodeListRecyclerView.adapter = adapter
            binding.episodeListRecyclerView.layoutManager = LinearLayoutManager(binding.episodeListRecyclerView.context)

            it.observe(lifecycleOwnerWrapper.lifecycleOwner, Observer { list ->
                binding.episodeListRecyclerView.adapter?.let {
                    (it as EpisodeListAdapter).submitList(list) {
                        scrollToCurrentContent(viewModel.currentContentIndex)
                    }
                }
            })
        }

        // Mutates the existing layout params in place: PANEL gives 340 dp in pixels, and
        // FULLSCREEN fills the parent.
        binding.episodeOverlayPanelView.layoutParams.width = when (overlayStyle) {
            EpisodeOverlayStyle.PANEL -> PANEL_WIDTH_IN_DP.dpToPx
            EpisodeOverlayStyle.FULLSCREEN -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        configureAccessibilityOrdering()
        configureInitialFocus()
    }

    fun unbind() {
        // Observers are removed before binding.unbind, while the wrapper can still be read from
        // the binding; if bind never ran, nothing is removed.
        binding.lifecycleOwnerWrapper?.let { lifecycleOwnerWrapper ->
            episodeListLiveData?.removeObservers(lifecycleOwnerWrapper.lifecycleOwner)
        }
        viewModel?.episodeOverlayNavigationDelegate = null
        binding.unbind()
    }

    internal fun scrollToCurrentContent(currentContentIndexPublisher: Publisher<Int>) {
        // Waits for the publisher through a Promise and acts only on success; -1 means there is no
        // current episode, so no scroll starts.
        Promise.from(currentContentIndexPublisher).onSuccess { currentContentIndex ->
            if (currentContentIndex == -1) {
                return@onSuccess
            }
            // A new scroller is built per call; for index 5 the list animates until row 5 sits
            // centred, not just visible.
            CenterSmoothScroller(binding.episodeListRecyclerView.context).apply {
                targetPosition = currentContentIndex
            }.also { binding.episodeListRecyclerView.layoutManager?.startSmoothScroll(it) }
        }
    }

    override fun showSeasons() {
        // Both guards make this a no-op before bind; the season overlay is bound before it fades
        // in so it appears with its data.
        val viewModel = viewModel ?: return
        val lifecycleOwnerWrapper = binding.lifecycleOwnerWrapper ?: return
        binding.episodeSeasonOverlay.bind(viewModel.seasonOverlayViewModel, lifecycleOwnerWrapper)
        binding.episodeSeasonOverlay.fade(SEASON_SELECTION_OVERLAY_FADE_DURATION_IN_MS, 1f)
        // While seasons are shown, the episode list, close button and season title are hidden from
        // accessibility and focus, so navigation stays inside the season overlay; hideSeasons
        // restores each of these.
        binding.episodeSeasonOverlay.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.episodeListRecyclerView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.episodeListRecyclerView.isFocusable = false
        binding.episodeOverlayCloseButton.isFocusable = false
        binding.episodeOverlaySeasonTitle.isFocusable = false
        binding.episodeOverlaySeasonTitle.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        binding.episodeListRecyclerView.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    override fun hideSeasons() {
        // There is no guard here, unlike showSeasons; the season overlay is unbound and faded to
        // 0, and every setting made by showSeasons is reversed.
        binding.episodeSeasonOverlay.unbind()
        binding.episodeSeasonOverlay.fade(SEASON_SELECTION_OVERLAY_FADE_DURATION_IN_MS, 0f)
        binding.episodeSeasonOverlay.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.episodeListRecyclerView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_AUTO
        binding.episodeListRecyclerView.isFocusable = true
        binding.episodeOverlayCloseButton.isFocusable = true
        binding.episodeOverlaySeasonTitle.isFocusable = true
        binding.episodeOverlaySeasonTitle.descendantFocusability = FOCUS_BEFORE_DESCENDANTS
        binding.episodeListRecyclerView.descendantFocusability = FOCUS_BEFORE_DESCENDANTS
    }

    // Scrolls so that the target item ends up centred in the list
    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Ignores snapPreference and returns the shift that lines up the two centres. Example: a
         * box from 0 to 1000 and a view from 100 to 200 give centres 500 and 150, so dt is 350.
         * Integer division rounds odd sizes down.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            val boxCenter = boxStart + (boxEnd - boxStart) / 2
            val viewCenter = viewStart + (viewEnd - viewStart) / 2
            return boxCenter - viewCenter
        }
    }

    private fun configureAccessibilityOrdering() {
        ViewCompat.setAccessibilityDelegate(binding.episodeOverlayCloseButton,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    // Puts the close button ahead of the season title in screen reader traversal.
                    info.setTraversalBefore(binding.episodeOverlaySeasonTitle)
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
    }

    private fun configureInitialFocus() {
        // Posted to the view's message queue, so accessibility focus is requested after bind has
        // returned rather than during it.
        binding.episodeOverlayCloseButton.post {
            binding.episodeOverlayCloseButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }
}
