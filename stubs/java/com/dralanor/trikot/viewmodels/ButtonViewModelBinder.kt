// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

object ButtonViewModelBinder {
    /**
     * Shows the button on [button]: text (on a TextView), image (the image of an ImageView, else
     * a compound drawable placed by imageAlignment), background, colours, enabled and selected,
     * with what every view model shows.
     */
    @JvmStatic
    fun bind(button: View, viewModel: ButtonViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        if (viewModel == null || lifecycleOwnerWrapper == null) return
        val owner = lifecycleOwnerWrapper.lifecycleOwner
        bindViewModel(button, viewModel, lifecycleOwnerWrapper)
        viewModel.enabled.observe(owner) { button.isEnabled = it }
        viewModel.selected.observe(owner) { button.isSelected = it }
        viewModel.backgroundImageResource.observe(owner) { selector ->
            stateListDrawable(button, selector)?.let { button.background = it }
        }
        if (button is TextView) {
            viewModel.text.observe(owner) { button.text = it }
            viewModel.richText?.observe(owner) { button.text = it.text }
            viewModel.textColor.observe(owner) { selector -> colorStateList(selector)?.let { button.setTextColor(it) } }
            var alignment = Alignment.LEFT
            var image: Drawable? = null
            val placeImage = {
                val drawable = image
                when (alignment) {
                    Alignment.RIGHT -> button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                    Alignment.TOP -> button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null)
                    Alignment.BOTTOM -> button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable)
                    Alignment.LEFT, Alignment.CENTER -> button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            viewModel.imageAlignment.observe(owner) {
                alignment = it
                placeImage()
            }
            viewModel.imageResource.observe(owner) { selector ->
                image = stateListDrawable(button, selector)
                placeImage()
            }
            viewModel.tintColor.observe(owner) { selector ->
                colorStateList(selector)?.let { button.compoundDrawableTintList = it }
            }
        } else if (button is ImageView) {
            viewModel.imageResource.observe(owner) { selector -> button.setImageDrawable(stateListDrawable(button, selector)) }
            viewModel.tintColor.observe(owner) { selector -> button.imageTintList = colorStateList(selector) }
        }
    }

    private fun stateListDrawable(view: View, selector: StateSelector<TrikotImageResource>): Drawable? {
        if (selector.isEmpty) return null
        val drawable = StateListDrawable()
        fun add(states: IntArray, resource: TrikotImageResource?) {
            resource?.let { TrikotImageResources.drawable(view.context, it) }?.let { drawable.addState(states, it) }
        }
        add(intArrayOf(-android.R.attr.state_enabled), selector.disabled)
        add(intArrayOf(android.R.attr.state_pressed), selector.highlighted)
        add(intArrayOf(android.R.attr.state_focused), selector.highlighted)
        add(intArrayOf(android.R.attr.state_selected), selector.selected)
        add(intArrayOf(), selector.default)
        return drawable
    }

    internal fun colorStateList(selector: StateSelector<Color>): ColorStateList? {
        if (selector.isEmpty) return null
        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()
        fun add(stateSet: IntArray, color: Color?) {
            color?.let {
                states.add(stateSet)
                colors.add(it.toIntColor())
            }
        }
        add(intArrayOf(-android.R.attr.state_enabled), selector.disabled)
        add(intArrayOf(android.R.attr.state_pressed), selector.highlighted)
        add(intArrayOf(android.R.attr.state_focused), selector.highlighted)
        add(intArrayOf(android.R.attr.state_selected), selector.selected)
        add(intArrayOf(), selector.default)
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }
}
