/*
 * Describes a confirmation popup as a title label, a description label, and accept and decline
 * buttons.
 */
package ca.zenvazo.jasper.viewmodels.player.popup

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperConfirmationPopupViewModel : ViewModel {
    val title: LabelViewModel
    val description: LabelViewModel
    val acceptButton: ButtonViewModel
    val declineButton: ButtonViewModel
}
