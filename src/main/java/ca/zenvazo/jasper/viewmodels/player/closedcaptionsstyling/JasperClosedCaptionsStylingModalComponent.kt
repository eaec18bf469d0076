/*
 * Builds the view model for the closed captions styling modal once, when the component is
 * constructed. It passes through the settings use case, the platform and the translations. It also
 * passes the three callbacks, which close the modal, apply a style and set the default caption
 * position.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle

import com.dralanor.trikot.kword.I18N

class JasperClosedCaptionsStylingModalComponent(
    userSettingsUseCase: JasperUserSettingsUseCase,
    platform: JasperPlatform,
    closeClosedCaptionsStylingModal: (onClosed: (() -> Unit)?) -> Unit,
    setClosedCaptionsStyle: (closedCaptionsStyle: JasperClosedCaptionsStyle) -> Unit,
    setClosedCaptionsDefaultPosition: (position: String?) -> Unit,
    i18n: I18N,
) {

    /**
     * The arguments follow the order of the implementation's constructor, which puts i18n second
     * rather than last.
     */
    val viewModel = JasperClosedCaptionsStylingModalViewModelImpl(
        userSettingsUseCase, i18n, platform, closeClosedCaptionsStylingModal,
        setClosedCaptionsStyle, setClosedCaptionsDefaultPosition
    )
}
