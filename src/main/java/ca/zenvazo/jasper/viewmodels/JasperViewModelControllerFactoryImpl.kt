/*
 * Builds each cast view model controller from dependencies pulled out of one JasperBootstrap,
 * creating a new instance on every call. Every controller gets the bootstrap's i18n,
 * castRemoteUseCase and castConfigurationUseCase; the remaining arguments differ per screen.
 * Bootstrap properties are read at each call, so nothing is cached here.
 */
package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController

internal class JasperViewModelControllerFactoryImpl(
    private val bootstrap: JasperBootstrap
) : JasperViewModelControllerFactory {

    override fun createCastRemote(): JasperCastRemoteViewModelController = JasperCastRemoteViewModelController(
        i18N = bootstrap.i18n,
        castRemoteUseCase = bootstrap.castRemoteUseCase,
        configurationUseCase = bootstrap.castConfigurationUseCase,
        brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider
    )

    /**
     * Takes the same four dependencies as the remote controller; only the controller type differs.
     */
    override fun createCastMiniMediaControls(): JasperCastMiniMediaControlsViewModelController = JasperCastMiniMediaControlsViewModelController(
        i18N = bootstrap.i18n,
        castRemoteUseCase = bootstrap.castRemoteUseCase,
        configurationUseCase = bootstrap.castConfigurationUseCase,
        brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider
    )

    /**
     * Episodes need the UI language plus the series, authentication and cast request use cases,
     * and take no brand image provider.
     */
    override fun createCastEpisodes(): JasperCastEpisodesViewModelController = JasperCastEpisodesViewModelController(
        i18N = bootstrap.i18n,
        uiLanguage = bootstrap.uiLanguage,
        castRemoteUseCase = bootstrap.castRemoteUseCase,
        seriesUseCase = bootstrap.castSeriesUseCase,
        authenticationUseCase = bootstrap.authenticationUseCase,
        castRequestUseCase = bootstrap.castRequestUseCase,
        configurationUseCase = bootstrap.castConfigurationUseCase
    )

    /**
     * Only the info panel also gets the platform, read from platformInformation when the panel is
     * created.
     */
    override fun createCastInfoPanel(): JasperCastInfoViewModelController = JasperCastInfoViewModelController(
        i18N = bootstrap.i18n,
        castRemoteUseCase = bootstrap.castRemoteUseCase,
        configurationUseCase = bootstrap.castConfigurationUseCase,
        brandImageFlowProvider = bootstrap.brandImageFlowResourceProvider,
        platform = bootstrap.platformInformation.platform
    )

    /**
     * The language panel needs just the three shared dependencies.
     */
    override fun createCastLanguagePanel(): JasperCastLanguageViewModelController = JasperCastLanguageViewModelController(
        i18N = bootstrap.i18n,
        castRemoteUseCase = bootstrap.castRemoteUseCase,
        configurationUseCase = bootstrap.castConfigurationUseCase
    )
}
