/*
 * Shows the view model's bottom buttons as one horizontal RecyclerView row. bind sets up the
 * adapter and layout manager and feeds each emitted button list into the adapter. It also sets the
 * collection info for accessibility and keeps the list's content description current, adding a
 * Fire TV suffix on that platform. focusButton and getFirstVisibleButtonId read the adapter's
 * current list and the laid-out children. They can give useful results only after bind has set the
 * adapter and items have been laid out.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import ca.zenvazo.jasper.common.ui.JasperTvPanelButtonContainer
import ca.zenvazo.jasper.common.utils.isFireTv
import ca.zenvazo.jasper.databinding.ViewJasperTvBottomControlsOverlayBinding
import ca.zenvazo.jasper.viewmodels.player.control.JasperTvControlOverlayViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TvBottomControlsOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewJasperTvBottomControlsOverlayBinding by lazy {
        ViewJasperTvBottomControlsOverlayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * A getter rather than a stored field, so each read goes through the binding, and the first
     * read inflates the layout.
     */
    private val recyclerView: RecyclerView get() = binding.controlButtonsRecyclerView

    fun bind(
        viewModel: JasperTvControlOverlayViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        buttonIdsList: Map<String, Int>
    ) {
        configureRecyclerView(viewModel, lifecycleOwnerWrapper, buttonIdsList)
    }

    private fun configureRecyclerView(viewModel: JasperTvControlOverlayViewModel,
                                      lifecycleOwnerWrapper: LifecycleOwnerWrapper,
                                      buttonIdsList: Map<String, Int>) {
        recyclerView.apply {
            // focusButton and the list observer both cast the adapter to this type, so replacing
            // it with another adapter class would make those casts throw.
            adapter = TvBottomControlsOverlayAdapter(lifecycleOwnerWrapper.lifecycleOwner, buttonIdsList)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, list updates from submitList are applied without change
            // animations.
            itemAnimator = null

            // Each emission replaces the adapter's list through submitList.
            viewModel.bottomButtonsList.elements
                .observe(lifecycleOwnerWrapper.lifecycleOwner) { items ->
                    (binding.controlButtonsRecyclerView.adapter as TvBottomControlsOverlayAdapter)
                        .submitList(items)
                }

            setAccessibilityDelegateCompat(object : RecyclerViewAccessibilityDelegate(recyclerView) {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // The row count is the adapter's current item count, or 0 without an adapter,
                    // with one column and no hierarchy; for example, 4 buttons give 4 rows by 1
                    // column.
                    val collectionInfo: AccessibilityNodeInfoCompat.CollectionInfoCompat =
                        AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                            recyclerView.adapter?.itemCount ?: 0, 1, false
                        )

                    info.setCollectionInfo(collectionInfo)
                }
            })
            // On Fire TV, switchMap drops the previous suffix stream when a new label arrives and
            // joins the label and the latest suffix with a space, so "Controls" and "more" become
            // "Controls more". Elsewhere the label passes through unchanged.
            viewModel.bottomButtonsList.accessibilityLabel
                .switchMap { listAccessibilityLabel: String ->
                    if (this@TvBottomControlsOverlay.context.isFireTv()) {
                        viewModel.fireTvBottomButtonsListAccessibilityLabelSuffix.map {
                            "$listAccessibilityLabel $it"
                        }
                    } else listAccessibilityLabel.just()
                }
                .observe(lifecycleOwnerWrapper.lifecycleOwner) {
                    // Inside apply, this sets the RecyclerView's content description, not the
                    // overlay's.
                    contentDescription = it
                }
        }
    }

    /**
     * Focus the view of the given button, if it is laid out; false when it is not.
     */
    fun focusButton(button: ListItemViewModel): Boolean {
        // indexOf gives -1 when the button is not in the current list. No view holder is found for
        // -1, or for an item that is not laid out, so the method returns false.
        val position = (recyclerView.adapter as TvBottomControlsOverlayAdapter).currentList.indexOf(button)
        return recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() == true
    }

    /**
     * Get the ID of the first visible button in the view, or -1 if there are none visible.
     */
    fun getFirstVisibleButtonId(): Int {
        // Only attached children are checked, in child order. Children that are not
        // JasperTvPanelButtonContainer, or that are not VISIBLE, are skipped.
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            if (child is JasperTvPanelButtonContainer && child.visibility == View.VISIBLE) {
                return child.id
            }
        }

        return View.NO_ID
    }
}
