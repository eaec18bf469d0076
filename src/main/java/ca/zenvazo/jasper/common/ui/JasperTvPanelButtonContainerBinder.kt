/*
 * Exposes the container's bind method to data-binding layouts through two XML attributes.
 */
package ca.zenvazo.jasper.common.ui

import androidx.databinding.BindingAdapter
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper

object JasperTvPanelButtonContainerBinder {
    @BindingAdapter("viewModel", "lifecycleOwnerWrapper")
    @JvmStatic
    fun bind(
        view: JasperTvPanelButtonContainer,
        viewModel: JasperPanelButtonViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Both attributes must be set on the same view, since the adapter declares them together.
        view.bind(viewModel, lifecycleOwnerWrapper)
    }
}
