/*
 * Shows a language menu with two lists of playback options, audio tracks and text tracks, taken
 * from a JasperLanguageOverlayViewModel. bind first drops any observers left from the previous
 * bind, then sets the data-binding variables and turns each track list's element stream into
 * LiveData. Each LiveData is then observed so that new lists go to that list's adapter. After
 * that, bind sizes the views for the chosen style and sets the screen-reader order and first
 * focus. unbind removes the same observers and releases the binding, so the stored LiveData fields
 * must stay paired with the lifecycle owner held in the binding.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.common.ui.binding.JasperPlaybackOptionViewModelAdapter
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperLanguagesMenuBinding
import ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel

class LanguageOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view on first access.
     */
    val binding by lazy { ViewJasperLanguagesMenuBinding.inflate(LayoutInflater.from(context), this, true) }

    private var viewModel: JasperLanguageOverlayViewModel? = null
    private var audioOptionsListLiveData: LiveData<List<JasperOptionListItemViewModel>>? = null
    private var textOptionsListLiveData: LiveData<List<JasperOptionListItemViewModel>>? = null

    /**
     * Converted from 130 dp to pixels once, when the view is constructed; PANEL mode uses it as
     * the width of each list.
     */
    private val panelStyleListWidth = 130.dpToPx

    fun bind(
        viewModel: JasperLanguageOverlayViewModel,
        overlayStyle: LanguageOverlayStyle,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // This runs before the binding gets the new wrapper, so observers are removed from the old
        // lifecycle owner; on the first bind the wrapper is null and nothing is removed.
        binding.lifecycleOwnerWrapper?.apply {
            audioOptionsListLiveData?.removeObservers(lifecycleOwner)
            textOptionsListLiveData?.removeObservers(lifecycleOwner)
        }
        this.viewModel = viewModel.apply {
            binding.setVariable(BR.viewModel, viewModel)
            binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
            binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        }

        // Each bind makes new LiveData objects and keeps them in fields, so the next bind or
        // unbind can remove their observers.
        audioOptionsListLiveData =
            viewModel.trackListViewModel.audioTracksList.elements.asLiveData()
        textOptionsListLiveData =
            viewModel.trackListViewModel.textTracksList.elements.asLiveData()

        binding.ccOptions.bindViewModel(viewModel.trackListViewModel.textTracksList, lifecycleOwnerWrapper)
        binding.audioOptions.bindViewModel(viewModel.trackListViewModel.audioTracksList, lifecycleOwnerWrapper)

        binding.audioOptions.apply {
            adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            layoutManager = LinearLayoutManager(context)
            // With no item animator, submitted lists replace the rows without change animations.
            itemAnimator = null
        }

        audioOptionsListLiveData?.observe(
            lifecycleOwnerWrapper.lifecycleOwner
        ) {
            (binding.audioOptions.adapter as JasperPlaybackOptionViewModelAdapter?)?.submitList(it)
        }

        binding.ccOptions.apply {
            adapter = JasperPlaybackOptionViewModelAdapter(lifecycleOwnerWrapper.lifecycleOwner)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
        }
        textOptionsListLiveData?.observe(
            lifecycleOwnerWrapper.lifecycleOwner
        ) {
            (binding.ccOptions.adapter as JasperPlaybackOptionViewModelAdapter?)?.submitList(it)
        }
        adjustOverlay(overlayStyle)
        configureAccessibilityOrdering()
        configureInitialFocus()
    }

    fun unbind() {
        binding.lifecycleOwnerWrapper?.apply {
            audioOptionsListLiveData?.removeObservers(lifecycleOwner)
            textOptionsListLiveData?.removeObservers(lifecycleOwner)
        }
        binding.unbind()
    }

    private fun adjustOverlay(overlayStyle: LanguageOverlayStyle) {
        when (overlayStyle) {
            LanguageOverlayStyle.FULLSCREEN -> {
                // Make it cover the entire screen
                binding.languageOverlayPanelView.layoutParams.width = LayoutParams.MATCH_PARENT
                // A width of 0 in a ConstraintLayout means match constraints, so both lists
                // stretch across the space their constraints give them.
                val languageSelectionWidth = 0
                binding.audioOptions.layoutParams.width = languageSelectionWidth
                binding.ccOptions.layoutParams.width = languageSelectionWidth
            }
            LanguageOverlayStyle.PANEL -> {
                binding.languageOverlayPanelView.layoutParams.width = LayoutParams.WRAP_CONTENT
                binding.audioOptions.layoutParams.width = panelStyleListWidth
                binding.ccOptions.layoutParams.width = panelStyleListWidth
            }
            else -> Unit
        }
    }

    private fun configureAccessibilityOrdering() {
        ViewCompat.setAccessibilityDelegate(binding.closeButton, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // Screen readers visit the close button before the title.
                info.setTraversalBefore(binding.title)
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        })
    }

    private fun configureInitialFocus() {
        // post queues the focus request on the view's message queue, so it runs after bind has
        // returned.
        binding.closeButton.post {
            binding.closeButton.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }
}
