/*
 * Owns the mini cast controls view model and connects it to navigation. The view model is built
 * from the injected dependencies and gets this controller as its delegate. Its requests to open
 * the expanded controller go to whichever navigation delegate is attached.
 */
package ca.zenvazo.jasper.viewmodels.cast.mini

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController

import com.dralanor.trikot.kword.I18N

class JasperCastMiniMediaControlsViewModelController(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider
) : JasperBaseViewModelController<JasperCastMiniMediaControlsNavigationDelegate, JasperCastMiniMediaControlsViewModel>(),
    JasperCastMiniMediaControlsViewModelImpl.Delegate {

    /**
     * The delegate is set inside apply during construction, so callbacks are wired before the
     * viewModel property is first read.
     */
    override val viewModel: JasperCastMiniMediaControlsViewModel = JasperCastMiniMediaControlsViewModelImpl(
        i18N,
        castRemoteUseCase,
        configurationUseCase,
        brandImageFlowProvider
    ).apply { delegate = this@JasperCastMiniMediaControlsViewModelController }

    override fun showExpandedController() {
        // When no navigation delegate is attached, the request is ignored.
        navigationDelegate?.showExpandedController()
    }
}
