package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.viewmodels.base.JasperBaseViewModelController
import ca.zenvazo.jasper.viewmodels.player.control.JasperControlOverlayActionDelegate

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.subscribe

/**
 * Controller for the Chromecast remote overlay shown while the app is
 * casting to a Google Cast receiver.
 *
 * Acts as a [JasperCastRemoteViewModelImpl.Delegate] to route the view
 * model's navigation actions to the navigation delegate. On first
 * presentation it subscribes to the use case's disconnection signal so the
 * screen closes once the cast device disconnects.
 */
class JasperCastRemoteViewModelController(
    i18N: I18N,
    private val castRemoteUseCase: JasperCastRemoteUseCase,
    configurationUseCase: JasperCastConfigurationUseCase,
    brandImageFlowProvider: JasperImageFlowProvider
) : JasperBaseViewModelController<
    JasperCastRemoteNavigationDelegate,
    JasperCastRemoteViewModel
    >(),
    JasperCastRemoteViewModelImpl.Delegate,
    JasperControlOverlayActionDelegate {

    // Holds no value until updateOrientation is first called. Subscribers then receive the latest
    // orientation when they subscribe.
    private val isLandscapePublisher = Publishers.behaviorSubject<Boolean>()

    override val viewModel: JasperCastRemoteViewModelImpl =
        JasperCastRemoteViewModelImpl(
            i18N,
            castRemoteUseCase,
            configurationUseCase,
            isLandscapePublisher,
            brandImageFlowProvider
        ).apply {
            // The delegate is set during construction, so view model actions can reach this
            // controller from the start.
            delegate = this@JasperCastRemoteViewModelController
        }

    override fun onPresented() {
        super.onPresented()
        // This is guarded so that presenting the screen again does not add a second disconnection
        // subscription. The subscription ends with cancellableManager.
        if (isFirstPresentation()) {
            // Only true values trigger close; false emissions are filtered out.
            castRemoteUseCase.isDeviceDisconnected()
                .filter { it }
                .subscribe(cancellableManager) { close() }
        }
    }

    // Forwards the view's orientation to the view model through the subject.
    fun updateOrientation(isLandscape: Boolean) {
        isLandscapePublisher.value = isLandscape
    }

    // All navigation overrides do nothing while navigationDelegate is null.
    override fun close() {
        navigationDelegate?.close()
    }

    override fun openEpisodeSelector() {
        navigationDelegate?.openEpisodeSelector()
    }

    override fun openInfoPanel() {
        navigationDelegate?.openInfoPanel()
    }

    override fun openLanguagePanel() {
        navigationDelegate?.openLanguagePanel()
    }
}
