/*
 * Base class for seek-bar tooltip views that are bound to a tooltip view model and later unbound.
 * The shared bind step observes the model's image URL list and asks Picasso to fetch each URL into
 * its cache, so the images are ready before a tooltip shows them.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarTooltipViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.squareup.picasso.Picasso

abstract class JasperBaseSeekBarTooltip<VM : JasperSeekBarTooltipViewModel> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    abstract fun unbind()

    /**
     * Subclasses that override this should call super so the image preloading still starts.
     */
    open fun bind(viewModel: VM, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        preloadCacheableImageUrls(viewModel, lifecycleOwnerWrapper)
    }

    private fun preloadCacheableImageUrls(viewModel: JasperSeekBarTooltipViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        viewModel.cacheableImageUrls.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            it.map { url ->
                Picasso.get().load(url).fetch()
            }
        }
    }
}
