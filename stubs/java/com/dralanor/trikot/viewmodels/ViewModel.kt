// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * What a view shows, as publishers the view follows.
 */
interface ViewModel {
    val hidden: Publisher<Boolean>
    val alpha: Publisher<Float>
    val action: Publisher<ViewModelAction>
    val accessibilityLabel: Publisher<String>
    val isAccessibilityElement: Publisher<Boolean>
    val accessibilityHint: Publisher<ViewModelAccessibilityHint>
}

interface LabelViewModel : ViewModel {
    val text: Publisher<String>
    val textColor: Publisher<StateSelector<Color>>
}

interface ButtonViewModel : ViewModel {
    val text: Publisher<String>
    val richText: Publisher<RichText>?
    val textColor: Publisher<StateSelector<Color>>
    val imageResource: Publisher<StateSelector<TrikotImageResource>>
    val backgroundImageResource: Publisher<StateSelector<TrikotImageResource>>
    val tintColor: Publisher<StateSelector<Color>>
    val imageAlignment: Publisher<Alignment>
    val enabled: Publisher<Boolean>
    val selected: Publisher<Boolean>
}

interface ImageViewModel : ViewModel {
    /**
     * The images to show in a view of that size.
     */
    fun imageFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow>

    /**
     * The view tells how loading went.
     */
    fun setImageState(imageState: ImageState)
}

interface ListItemViewModel : ViewModel {
    /**
     * Two items with the same id are the same item of a list.
     */
    val comparableId: String

    /**
     * Whether [other], the same item of a list, shows the same (MutableViewModel: only the same object does).
     */
    fun haveTheSameContent(other: ListItemViewModel): Boolean
}

interface ListViewModel<T : ListItemViewModel> : ViewModel {
    val elements: Publisher<List<T>>
}

interface SliderViewModel : ViewModel {
    val minValue: Int
    val maxValue: Int
    val selectedValue: Publisher<Int>
    fun setSelectedValue(value: Int)
}

/**
 * An image to show; see [com.dralanor.trikot.viewmodels.properties.SimpleImageFlow].
 */
interface ImageFlow {
    val imageResource: TrikotImageResource?
    val placeholderImageResource: TrikotImageResource?
    val tintColor: Color?
    val accessibilityText: String?
    val url: String?
    val onSuccess: Publisher<ImageFlow>?
    val onError: Publisher<ImageFlow>?
}

data class ImageWidth(val value: Int)

data class ImageHeight(val value: Int)

/**
 * What a screen reader says a click does, and whether a change of it is announced.
 */
data class ViewModelAccessibilityHint(
    val hint: String,
    val announceHintChanges: Boolean = false,
    val customHintsChangeAnnouncement: String? = null
) {
    /**
     * A hint [text] announced as [announcement] when it changes.
     */
    constructor(text: String, announcement: String?) :
        this(hint = text, announceHintChanges = announcement != null, customHintsChangeAnnouncement = announcement)
}

/**
 * How a view hides when its view model is hidden.
 */
enum class HiddenVisibility(val androidVisibility: Int) {
    GONE(android.view.View.GONE),
    INVISIBLE(android.view.View.INVISIBLE)
}

/**
 * A hint announced as [automaticHintAnnouncement] when it changes.
 */
fun ViewModelAccessibilityHint(hint: String, automaticHintAnnouncement: String): ViewModelAccessibilityHint =
    ViewModelAccessibilityHint(
        hint = hint,
        announceHintChanges = true,
        customHintsChangeAnnouncement = automaticHintAnnouncement
    )
