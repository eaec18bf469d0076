/*
 * Read-only contract that exposes a progress value as a Float stream for views to observe.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.progress

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

interface ProgressViewModel : ViewModel {
    val progressPercentage: Publisher<Float>
}
