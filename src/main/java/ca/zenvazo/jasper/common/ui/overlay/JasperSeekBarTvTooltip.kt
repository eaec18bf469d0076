/*
 * TV tooltip that adds a thumbnail image loaded with Picasso to the data-bound layout. bind resets
 * the loading flag and then calls bindThumbnailImage. That method waits for the first pre-draw so
 * the image view has a measured size, then observes the image flow requested for that size. An
 * atomic flag allows only one Picasso request at a time, and Picasso's callback re-enables
 * loading. Emissions whose view model is no longer the latest bound one are ignored.
 */
package ca.zenvazo.jasper.common.ui.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.view.OneShotPreDrawListener

import ca.zenvazo.jasper.BR
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipTvBinding
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperTvSeekBarTooltipViewModel

import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.bindViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class JasperSeekBarTvTooltip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : JasperBaseSeekBarTooltip<JasperTvSeekBarTooltipViewModel>(context, attrs, defStyleAttr) {

    /**
     * True while no thumbnail request is in flight; it is cleared when a load starts and set again
     * in both Picasso callbacks.
     */
    internal var canLoadNextThumbnailImage: Boolean by atomic(true)

    /**
     * Thumbnail view model of the latest bind. Observers from earlier binds ignore their emissions.
     */
    private var boundThumbnailImage: ImageViewModel? = null

    private val binding by lazy {
        ViewJasperPlayerOverlaySeekbarTooltipTvBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(viewModel: JasperTvSeekBarTooltipViewModel, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        binding.setVariable(BR.viewModel, viewModel)
        binding.lifecycleOwnerWrapper = lifecycleOwnerWrapper
        binding.lifecycleOwner = lifecycleOwnerWrapper.lifecycleOwner
        super.bind(viewModel, lifecycleOwnerWrapper)
        // Resetting the flag on each bind lets a new bind start loading even if an earlier request
        // never completed.
        canLoadNextThumbnailImage = true
        bindThumbnailImage(binding.thumbnailIcon, viewModel.thumbnailImage, lifecycleOwnerWrapper)
    }

    private fun bindThumbnailImage(
        imageView: ImageView,
        imageViewModel: ImageViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        binding.thumbnailIcon.bindViewModel(imageViewModel, lifecycleOwnerWrapper)
        boundThumbnailImage = imageViewModel
        // The scale type is captured before any load so that onSuccess can restore it.
        val scaleType = imageView.scaleType

        // Waiting for pre-draw ensures the width and height sent to imageFlow come from layout
        // rather than being zero.
        OneShotPreDrawListener.add(imageView) {
            imageViewModel.imageFlow(
                ImageWidth(imageView.width),
                ImageHeight(imageView.height)
            ).observe(lifecycleOwnerWrapper.lifecycleOwner) {
                // Only one thumbnail request runs at a time; the callback re-enables loading
                if (boundThumbnailImage === imageViewModel && it.url != null && canLoadNextThumbnailImage && !it.url.isNullOrBlank()) {
                    // URLs emitted while a load is running are dropped, not queued, so only the
                    // next emission after completion is loaded.
                    canLoadNextThumbnailImage = false
                    Picasso
                        .get()
                        .load(it.url)
                        .placeholder(imageView.drawable)
                        .noFade()
                        .into(
                            imageView,
                            object : Callback {
                                override fun onSuccess() {
                                    canLoadNextThumbnailImage = true
                                    imageView.scaleType = scaleType
                                    imageViewModel.setImageState(ImageState.SUCCESS)
                                }

                                // Unlike onSuccess, this path leaves the scale type as it is.
                                override fun onError(e: Exception) {
                                    canLoadNextThumbnailImage = true
                                    imageViewModel.setImageState(ImageState.ERROR)
                                }
                            }
                        )
                }
            }
        }
    }

    override fun unbind() {
        // Only the data binding is released; the thumbnail observers stay tied to the lifecycle
        // owner passed to bind.
        binding.unbind()
    }
}
