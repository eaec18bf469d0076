/*
 * Drives a two-button confirmation popup from three behavior subjects: the popup type supplies the
 * translated title, description and button texts, while the accept and decline subjects hold
 * optional callbacks. A caller configures everything through configureConfirmationPopup, and each
 * button press looks up the latest callback and runs it if present.
 */
package ca.zenvazo.jasper.viewmodels.player.popup

import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

class JasperConfirmationPopupViewModelImpl(
    i18n: I18N
) : JasperConfirmationPopupViewModel, MutableViewModel() {
    /**
     * Created without an initial value, so the title, description and button texts emit nothing
     * until configureConfirmationPopup sets a type.
     */
    private val popupTypePublisher = BehaviorSubjectImpl<JasperPopUpType>()
    /**
     * Starts as an empty optional, so an accept press before configuration finds a null block and
     * runs nothing.
     */
    internal val acceptBlockPublisher = BehaviorSubjectImpl<JasperOptional<() -> Unit>>(JasperOptional(null))
    internal val declineBlockPublisher = BehaviorSubjectImpl<JasperOptional<() -> Unit>>(JasperOptional(null))

    override val title: MutableLabelViewModel = label {
        text = popupTypePublisher.map { i18n[it.titleKey] }
    }
    override val description: MutableLabelViewModel = label {
        text = popupTypePublisher.map { i18n[it.descriptionKey] }
    }
    override val acceptButton: MutableButtonViewModel = button {
        text = popupTypePublisher.map { i18n[it.acceptButtonKey] }
        action = just(ViewModelAction {
            // The block is looked up when the button is pressed, so a later
            // configureConfirmationPopup call changes what an earlier-built button runs.
            Promise.from(acceptBlockPublisher).onSuccess { acceptBlock -> acceptBlock.value?.invoke() }
        })
    }
    override val declineButton: MutableButtonViewModel = button {
        text = popupTypePublisher.map { i18n[it.declineButtonKey] }
        action = just(ViewModelAction {
            Promise.from(declineBlockPublisher).onSuccess { declineBlock -> declineBlock.value?.invoke() }
        })
    }

    /**
     * Each call replaces both callbacks; an omitted argument defaults to null, leaving that button
     * with no effect.
     */
    fun configureConfirmationPopup(type: JasperPopUpType,
                                   acceptBlock: (()-> Unit)? = null,
                                   declineBlock: (()-> Unit)? = null) {
        popupTypePublisher.value = type
        acceptBlockPublisher.value = JasperOptional(acceptBlock)
        declineBlockPublisher.value = JasperOptional(declineBlock)
    }
}
