/*
 * A color swatch whose fields come straight from the constructor and whose selection runs a
 * supplied callback.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

class JasperColorPickerItemViewModelImpl(
    override val color: Color,
    override val value: String,
    override val accessibilityLabel: Publisher<String>,
    onSelectedAction: () -> Unit
) : JasperColorPickerItemViewModel {
    /**
     * Wraps the callback so a view can trigger it as a ViewModelAction.
     */
    override val onSelection = ViewModelAction { onSelectedAction.invoke() }
}
