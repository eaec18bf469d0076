// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import android.widget.TextView
import com.dralanor.trikot.streams.reactive.observe

object LabelViewModelBinder {
    /**
     * Shows the label's text and text colour on [label], with what every view model shows.
     */
    @JvmStatic
    fun bind(label: TextView, viewModel: LabelViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        if (viewModel == null || lifecycleOwnerWrapper == null) return
        bindViewModel(label, viewModel, lifecycleOwnerWrapper)
        viewModel.text.observe(lifecycleOwnerWrapper.lifecycleOwner) { label.text = it }
        viewModel.textColor.observe(lifecycleOwnerWrapper.lifecycleOwner) { selector ->
            ButtonViewModelBinder.colorStateList(selector)?.let { label.setTextColor(it) }
        }
    }
}
