package ca.zenvazo.jasper.common.ui.binding

import android.view.View
import android.widget.ImageButton
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder
import com.dralanor.trikot.viewmodels.HiddenVisibility
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

/**
 * Binds a button view model to an image button: image, tint, enabled, selected, action and
 * accessibility, with a hidden button taking [HiddenVisibility] (GONE unless told otherwise).
 */
object ImageButtonBinder {
    @JvmStatic
    @JvmOverloads
    fun bind(
        imageButton: ImageButton,
        viewModel: ButtonViewModel?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper?,
        hiddenVisibility: HiddenVisibility = HiddenVisibility.GONE
    ) {
        if (viewModel == null || lifecycleOwnerWrapper == null) return
        ButtonViewModelBinder.bind(imageButton, viewModel, lifecycleOwnerWrapper)
        if (hiddenVisibility != HiddenVisibility.GONE) {
            // Observed after the button binder's own hidden observer, so this visibility wins.
            viewModel.hidden.observe(lifecycleOwnerWrapper.lifecycleOwner) { hidden ->
                imageButton.visibility = if (hidden) hiddenVisibility.androidVisibility else View.VISIBLE
            }
        }
    }
}
