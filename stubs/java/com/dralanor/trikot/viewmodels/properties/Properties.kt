// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels.properties

import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * A colour from 0-255 channels and an opacity from 0 to 1.
 */
data class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float = 1f) {
    fun toIntColor(): Int = android.graphics.Color.argb((alpha * 255).toInt().coerceIn(0, 255), red, green, blue)
}

enum class Alignment {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}

/**
 * How an image view model's image ended: loaded, failed, or not tried.
 */
enum class ImageState {
    NONE,
    SUCCESS,
    ERROR
}

/**
 * A value for each state of a control; a state without its own value uses [default].
 */
class StateSelector<out V>(
    val default: V? = null,
    val highlighted: V? = null,
    val selected: V? = null,
    val disabled: V? = null
) {
    /**
     * The same, with the base value named [normal].
     */
    constructor(highlighted: V? = null, disabled: V? = null, normal: V?) :
        this(default = normal, highlighted = highlighted, disabled = disabled)

    /**
     * The same, with the base value named [defaultState] and the highlighted one
     * [highlightedState].
     */
    constructor(defaultState: V?, highlightedState: V?) : this(default = defaultState, highlighted = highlightedState)

    val isEmpty: Boolean
        get() = default == null && highlighted == null && selected == null && disabled == null

    override fun equals(other: Any?): Boolean =
        other is StateSelector<*> && default == other.default && highlighted == other.highlighted &&
            selected == other.selected && disabled == other.disabled

    override fun hashCode(): Int = listOf(default, highlighted, selected, disabled).hashCode()
}

/**
 * What runs when the user acts on a view (a click); the view is given as the context.
 */
class ViewModelAction(private val action: (actionContext: Any) -> Unit) {
    fun execute(actionContext: Any = Unit) {
        action(actionContext)
    }

    companion object {
        val none = ViewModelAction {}
    }
}

/**
 * An image to show: a resource, a URL (with a placeholder resource meanwhile), and the flow that
 * follows when the URL fails to load.
 */
data class SimpleImageFlow(
    override val imageResource: TrikotImageResource? = null,
    override val placeholderImageResource: TrikotImageResource? = null,
    override val tintColor: Color? = null,
    override val accessibilityText: String? = null,
    override val url: String? = null,
    override val onSuccess: Publisher<ImageFlow>? = null,
    override val onError: Publisher<ImageFlow>? = null
) : ImageFlow {
    /**
     * The same, with the URL named [imageUrl] and the flow used when it fails named
     * [childImageFlow].
     */
    constructor(
        imageResource: TrikotImageResource? = null,
        placeholderImageResource: TrikotImageResource? = null,
        imageUrl: String?,
        childImageFlow: Publisher<ImageFlow>? = null
    ) : this(imageResource = imageResource, placeholderImageResource = placeholderImageResource, url = imageUrl, onError = childImageFlow)
}
