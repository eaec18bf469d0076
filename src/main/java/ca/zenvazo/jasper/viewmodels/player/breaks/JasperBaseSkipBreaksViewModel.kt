package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.capi.models.JasperBreak
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * What the mobile and TV skip-breaks view models share: skipping seeks past the break being
 * played, and does nothing when no break is active.
 */
abstract class JasperBaseSkipBreaksViewModel(
    private val currentBreak: Publisher<JasperBreak>,
    private val seekAction: (JasperBreak) -> Unit
) : MutableViewModel() {

    abstract val skipAction: Publisher<ViewModelAction>

    protected fun skipBreak() {
        Promise.from(currentBreak).onSuccess { currentBreak ->
            if (currentBreak != JasperBreak.inactive) {
                seekAction(currentBreak)
            }
        }
    }
}
