/*
 * Models generic remote presses as sealed singletons: back, select, four directions and three
 * playback keys.
 */
package ca.zenvazo.jasper.viewmodels.base

sealed class JasperTvGenericRemoteAction {
    /**
     * As data objects, each case prints as its own name through toString.
     */
    data object BACK : JasperTvGenericRemoteAction()
    data object DOWN : JasperTvGenericRemoteAction()
    data object LEFT : JasperTvGenericRemoteAction()
    data object PAUSE : JasperTvGenericRemoteAction()
    data object PLAY : JasperTvGenericRemoteAction()
    data object PLAY_PAUSE : JasperTvGenericRemoteAction()
    data object RIGHT : JasperTvGenericRemoteAction()
    data object SELECT : JasperTvGenericRemoteAction()
    data object UP : JasperTvGenericRemoteAction()
}
