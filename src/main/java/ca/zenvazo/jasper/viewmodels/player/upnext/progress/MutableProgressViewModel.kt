/*
 * Mutable progress view model whose percentage stream starts at 0f and can be replaced by
 * assigning another publisher.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.progress

import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class MutableProgressViewModel : MutableViewModel(), ProgressViewModel {
    override var progressPercentage: Publisher<Float> = PropertyFactory.create(0f)
}
