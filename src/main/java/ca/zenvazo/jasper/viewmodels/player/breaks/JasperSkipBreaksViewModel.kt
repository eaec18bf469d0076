package ca.zenvazo.jasper.viewmodels.player.breaks

import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The skip-intro / skip-recap control of the mobile and web player: the message names the break,
 * and the action skips it.
 */
interface JasperSkipBreaksViewModel : ViewModel {
    val skipAction: Publisher<ViewModelAction>
    val skipMessage: Publisher<String>
    val skipButton: JasperSkipBreaksButtonViewModel
}
