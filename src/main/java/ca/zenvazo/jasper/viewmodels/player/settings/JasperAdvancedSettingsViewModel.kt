package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/*
 * View model for the Settings panel's Advanced Settings menu.
 */
interface JasperAdvancedSettingsViewModel : ViewModel {
    /**
     * The title for the Advanced Settings menu
     */
    val title: LabelViewModel

    /**
     * The icon that sits next to the title.
     */
    val titleIcon: ImageViewModel

    /**
     * The label and toggle button to control the visibility of the debug overlay.
     */
    val debugOverlayButtonWeb: JasperLabelButtonViewModel

    /**
     * The button to open the debug overlay modal.
     */
    val debugOverlayButtonMobile: ButtonViewModel

    /**
     * Whether or not the debug overlay is set to be visible.
     */
    val isDebugOverlayVisible: Publisher<Boolean>

    /**
     * Whether or not all advanced settings menu options are empty.
     */
    val isEmpty: Publisher<Boolean>
}
