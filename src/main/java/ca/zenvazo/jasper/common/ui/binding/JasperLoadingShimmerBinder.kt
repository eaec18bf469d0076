/*
 * Binds a loading-flag stream to a shimmer placeholder. The placeholder is shown and animated
 * while loading, and taken out of the layout once loading ends.
 */
package ca.zenvazo.jasper.common.ui.binding

import android.view.View

import androidx.databinding.BindingAdapter

import ca.zenvazo.jasper.common.cast.shimmer.ShimmerFrameLayout

import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

import org.reactivestreams.Publisher

object JasperLoadingShimmerBinder {
    /**
     * JvmStatic exposes bind as a static method, so data binding can call it without going through
     * the object instance.
     */
    @JvmStatic
    @BindingAdapter("isLoadingViewModel", "lifecycleOwnerWrapper")
    fun bind(
        shimmerView: ShimmerFrameLayout,
        isLoadingViewModel: Publisher<Boolean>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Each emitted Boolean picks one branch. Repeated equal values simply reapply the same
        // visibility and shimmer state.
        isLoadingViewModel.observe(lifecycleOwnerWrapper.lifecycleOwner) { isLoading ->
            if (isLoading) {
                shimmerView.apply {
                    visibility = View.VISIBLE
                    showShimmer(true)
                }
            } else {
                shimmerView.apply {
                    // GONE rather than INVISIBLE, so the placeholder gives up its layout space
                    // when loading ends.
                    visibility = View.GONE
                    hideShimmer()
                }
            }
        }
    }
}
