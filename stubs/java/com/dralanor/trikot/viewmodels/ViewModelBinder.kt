// Stand-in for the trikot library, written from its callers.
@file:JvmName("ViewModelBinderKt")

package com.dralanor.trikot.viewmodels

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Shows [viewModel] on [view] for the lifetime of the wrapped lifecycle owner: hidden, alpha,
 * click action and accessibility. Nothing happens while either is null (a data binding not filled
 * yet).
 */
fun bindViewModel(view: View, viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    bindViewModel(view, viewModel, HiddenVisibility.GONE, lifecycleOwnerWrapper)
}

/**
 * The same, a hidden view taking [hiddenVisibility].
 */
fun bindViewModel(
    view: View,
    viewModel: ViewModel?,
    hiddenVisibility: HiddenVisibility,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper?
) {
    if (viewModel == null || lifecycleOwnerWrapper == null) return
    val owner = lifecycleOwnerWrapper.lifecycleOwner
    viewModel.hidden.observe(owner) { hidden ->
        view.visibility = if (hidden == true) hiddenVisibility.androidVisibility else View.VISIBLE
    }
    viewModel.alpha.observe(owner) { view.alpha = it }
    view.bindAction(viewModel, lifecycleOwnerWrapper)
    viewModel.accessibilityLabel.observe(owner) { view.contentDescription = it }
    viewModel.isAccessibilityElement.observe(owner) { isElement ->
        view.importantForAccessibility = if (isElement) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
    viewModel.accessibilityHint.observe(owner) { hint ->
        ViewCompat.replaceAccessibilityAction(
            view,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            hint.hint,
            null
        )
        if (hint.announceHintChanges && view.isAccessibilityFocused) {
            view.announceForAccessibility(hint.customHintsChangeAnnouncement ?: hint.hint)
        }
    }
}

@JvmName("bindViewModelOn")
fun View.bindViewModel(viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    bindViewModel(this, viewModel, HiddenVisibility.GONE, lifecycleOwnerWrapper)
}

@JvmName("bindViewModelOn")
fun View.bindViewModel(viewModel: ViewModel?, hiddenVisibility: HiddenVisibility, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    bindViewModel(this, viewModel, hiddenVisibility, lifecycleOwnerWrapper)
}

/**
 * A click on the view runs the view model's action, the view as its context; with no action the
 * view takes no clicks.
 */
fun View.bindAction(viewModel: ViewModel?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
    if (viewModel == null || lifecycleOwnerWrapper == null) return
    viewModel.action.observe(lifecycleOwnerWrapper.lifecycleOwner) { action ->
        if (action === ViewModelAction.none) {
            setOnClickListener(null)
            isClickable = false
        } else {
            setOnClickListener { action.execute(it) }
        }
    }
}
