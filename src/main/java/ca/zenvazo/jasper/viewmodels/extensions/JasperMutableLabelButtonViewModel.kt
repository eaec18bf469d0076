/*
 * Mutable backing for a button view model with text and images. Each property is a publisher
 * seeded with a default through PropertyFactory. The defaults are empty text, enabled, not
 * selected, a centered image, and empty state selectors for the colors and images. A view can
 * therefore bind every property before a caller replaces any of them.
 */
package ca.zenvazo.jasper.viewmodels.extensions

import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

class JasperMutableLabelButtonViewModel : MutableViewModel(),
    JasperLabelButtonViewModel {

    /**
     * richText alone starts as null instead of a seeded publisher.
     */
    override var richText: Publisher<RichText>? = null
    override var text: Publisher<String> = PropertyFactory.create("")
    override var textColor: Publisher<StateSelector<Color>> = PropertyFactory.create(
        StateSelector()
    )
    override var backgroundImageResource: Publisher<StateSelector<TrikotImageResource>> =
        PropertyFactory.create(
            StateSelector()
        )
    override var enabled: Publisher<Boolean> = PropertyFactory.create(true)
    override var imageAlignment: Publisher<Alignment> = PropertyFactory.create(Alignment.CENTER)
    override var imageResource: Publisher<StateSelector<TrikotImageResource>> =
        PropertyFactory.create(
            StateSelector()
        )
    override var selected: Publisher<Boolean> = PropertyFactory.create(false)
    override var tintColor: Publisher<StateSelector<Color>> = PropertyFactory.create(StateSelector())
}
