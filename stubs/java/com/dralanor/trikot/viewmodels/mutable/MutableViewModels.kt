// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.mutable

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * A view model whose properties are set by hand. Unset, it is shown, opaque, does nothing on a
 * click, and leaves the view's accessibility as it is.
 */
open class MutableViewModel : ViewModel {
    override var hidden: Publisher<Boolean> = PropertyFactory.create(false)
    override var alpha: Publisher<Float> = PropertyFactory.create(1f)
    override var action: Publisher<ViewModelAction> = PropertyFactory.create(ViewModelAction.none)
    override var accessibilityLabel: Publisher<String> = PropertyFactory.never()
    override var isAccessibilityElement: Publisher<Boolean> = PropertyFactory.never()
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = PropertyFactory.never()

    open fun haveTheSameContent(other: ListItemViewModel): Boolean = this == other

    /**
     * The same as [isAccessibilityElement].
     */
    var accessibilityElement: Publisher<Boolean>
        @JvmName("getAccessibilityElementPublisher")
        get() = isAccessibilityElement
        @JvmName("setAccessibilityElementPublisher")
        set(value) {
            isAccessibilityElement = value
        }
}

open class MutableLabelViewModel : MutableViewModel(), LabelViewModel {
    override var text: Publisher<String> = PropertyFactory.never()
    override var textColor: Publisher<StateSelector<Color>> = PropertyFactory.never()
}

open class MutableButtonViewModel : MutableViewModel(), ButtonViewModel {
    override var text: Publisher<String> = PropertyFactory.never()
    override var richText: Publisher<RichText>? = null
    override var textColor: Publisher<StateSelector<Color>> = PropertyFactory.never()
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = PropertyFactory.never()
    override var backgroundImageResource: Publisher<StateSelector<TrikotImageResource>> = PropertyFactory.never()
    override var tintColor: Publisher<StateSelector<Color>> = PropertyFactory.never()
    override var imageAlignment: Publisher<Alignment> = PropertyFactory.create(Alignment.LEFT)
    override var enabled: Publisher<Boolean> = PropertyFactory.create(true)
    override var selected: Publisher<Boolean> = PropertyFactory.create(false)
}

/**
 * An image view model whose images come from [imageFlow]; [imageState] tells how the
 * view's loading went.
 */
open class MutableImageViewModel(
    imageFlow: (ImageWidth, ImageHeight) -> Publisher<ImageFlow>
) : MutableViewModel(), ImageViewModel {
    private val imageFlowProvider = imageFlow
    private val imageStateSubject: BehaviorSubject<ImageState> = PropertyFactory.create(ImageState.NONE)

    val imageState: Publisher<ImageState>
        get() = imageStateSubject

    override fun imageFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow> = imageFlowProvider(width, height)

    override fun setImageState(imageState: ImageState) {
        imageStateSubject.value = imageState
    }
}

/**
 * Always the same image: the resource, or the URL.
 */
fun simpleImageFlowProvider(
    imageResource: TrikotImageResource? = null,
    url: String? = null,
    tintColor: Color? = null
): (ImageWidth, ImageHeight) -> Publisher<ImageFlow> {
    val flow: ImageFlow = SimpleImageFlow(imageResource = imageResource, url = url, tintColor = tintColor)
    return { _, _ -> flow.just() }
}

open class MutableListItemViewModel : MutableViewModel(), ListItemViewModel {
    override var comparableId: String = hashCode().toString()
}

open class MutableListViewModel<T : ListItemViewModel> : MutableViewModel(), ListViewModel<T> {
    override var elements: Publisher<List<T>> = PropertyFactory.never()
}
