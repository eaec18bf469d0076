// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import android.content.Context
import android.widget.ImageView
import androidx.core.view.doOnLayout
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import androidx.lifecycle.LifecycleOwner
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicInteger

object ImageViewModelBinder {
    /**
     * Shows the image view model's images on [imageView], once it has its size: the resource, or
     * the URL loaded with Picasso (through [transformation]) over the placeholder. A failed URL
     * goes on with the flow's onError flow; the view model learns whether loading went well.
     */
    @JvmStatic
    fun bind(
        imageView: ImageView,
        viewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper?,
        transformation: Transformation?
    ) {
        if (viewModel == null || lifecycleOwnerWrapper == null) return
        val owner = lifecycleOwnerWrapper.lifecycleOwner
        bindViewModel(imageView, viewModel, lifecycleOwnerWrapper)
        val binding = Binding(imageView, viewModel, transformation, owner)
        imageView.doOnLayout {
            // Once that layout is over: an image at hand (Picasso's memory cache) is set at once, and its new size
            // asked for during a layout would be lost, the view staying 0x0.
            imageView.post {
                viewModel.imageFlow(ImageWidth(imageView.width), ImageHeight(imageView.height)).observe(owner) { flow ->
                    binding.show(flow, binding.generation.incrementAndGet())
                }
            }
        }
    }

    /**
     * The form the generated bindings call: both trailing options are always null in this project
     * and are not used.
     */
    @JvmStatic
    @JvmOverloads
    fun bind(
        imageView: ImageView,
        viewModel: ImageViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper?,
        @Suppress("UNUSED_PARAMETER") option: Boolean? = null,
        @Suppress("UNUSED_PARAMETER") size: Float? = null
    ) = bind(imageView, viewModel, lifecycleOwnerWrapper, null as Transformation?)

    /**
     * One bound view; a flow shown replaces what the earlier ones would still show.
     */
    private class Binding(
        val imageView: ImageView,
        val viewModel: ImageViewModel,
        val transformation: Transformation?,
        val owner: LifecycleOwner
    ) {
        val generation = AtomicInteger()

        fun show(flow: ImageFlow, token: Int) {
            if (generation.get() != token) return
            val context = imageView.context
            flow.tintColor?.let { imageView.setColorFilter(it.toIntColor()) }
            flow.accessibilityText?.let { imageView.contentDescription = it }
            val url = flow.url
            if (url.isNullOrBlank()) {
                val resource = flow.imageResource ?: flow.placeholderImageResource
                val drawable = resource?.let { TrikotImageResources.drawable(context, it) }
                imageView.setImageDrawable(drawable)
                viewModel.setImageState(if (drawable != null) ImageState.SUCCESS else ImageState.ERROR)
                follow(if (drawable != null) flow.onSuccess else flow.onError, token)
                return
            }
            val request = picasso(context).load(url)
            (flow.placeholderImageResource ?: flow.imageResource)?.let { TrikotImageResources.drawable(context, it) }
                ?.let { request.placeholder(it) }
            transformation?.let { request.transform(it) }
            request.into(imageView, object : Callback {
                override fun onSuccess() {
                    if (generation.get() != token) return
                    viewModel.setImageState(ImageState.SUCCESS)
                    follow(flow.onSuccess, token)
                }

                override fun onError(e: Exception) {
                    if (generation.get() != token) return
                    viewModel.setImageState(ImageState.ERROR)
                    follow(flow.onError, token)
                }
            })
        }

        private fun follow(next: Publisher<ImageFlow>?, token: Int) {
            next?.observe(owner) { show(it, token) }
        }
    }

    private fun picasso(context: Context): Picasso = try {
        Picasso.get()
    } catch (notStarted: IllegalStateException) {
        synchronized(this) {
            try {
                Picasso.get()
            } catch (stillNotStarted: IllegalStateException) {
                Picasso.Builder(context.applicationContext).build().also { Picasso.setSingletonInstance(it) }
            }
        }
    }
}
