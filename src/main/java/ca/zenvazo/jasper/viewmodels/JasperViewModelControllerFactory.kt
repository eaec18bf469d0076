/*
 * Abstracts creation of the cast screen view model controllers, so callers depend on this
 * interface and not on how each controller gets its dependencies.
 */
package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController

/**
 * The implementation in this package builds a new controller on every call from shared bootstrap
 * dependencies.
 */
interface JasperViewModelControllerFactory {
    fun createCastRemote(): JasperCastRemoteViewModelController
    fun createCastMiniMediaControls(): JasperCastMiniMediaControlsViewModelController
    fun createCastEpisodes(): JasperCastEpisodesViewModelController
    fun createCastInfoPanel(): JasperCastInfoViewModelController
    fun createCastLanguagePanel(): JasperCastLanguageViewModelController
}
