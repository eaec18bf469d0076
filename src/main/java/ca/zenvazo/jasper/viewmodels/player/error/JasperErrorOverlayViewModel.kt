package ca.zenvazo.jasper.viewmodels.player.error

import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Specifies the methods and properties to customize the error overlay displayed by the player.
 */
interface JasperErrorOverlayViewModel : ViewModel {

    /**
     * Reloads the player after an error.
     */
    val reloadPlayerAfterError: () -> Unit

    /**
     * Represents the TV remote action handled by the error overlay.
     */
    val remoteAction: JasperViewModelTvAction<JasperTvErrorOverlayRemoteAction>

    /**
     * Represents the observable button view model list.
     */
    val buttonsList: Publisher<List<JasperStyledButtonViewModel>>

    /**
     * Represents the observable icon's view model.
     */
    val icon: ImageViewModel

    /**
     * Represents the observable back button's view model.
     */
    val backButton: ButtonViewModel

    /**
     * Represents the observable close button's view model.
     */
    val closeButton: ButtonViewModel

    /**
     * Represents the observable title's view model.
     */
    val title: LabelViewModel

    /**
     * Represents the observable message's view model.
     */
    val message: LabelViewModel

    /**
     * Represents the observable sign in button's view model.
     */
    val signInButton: ButtonViewModel

    /**
     * Represents the observable buttons container's view model.
     */
    val buttonsContainer: ViewModel

    /**
     * Represents the Android TV control application content description.
     */
    val androidTvAccessibilityLabel: Publisher<String>
}
