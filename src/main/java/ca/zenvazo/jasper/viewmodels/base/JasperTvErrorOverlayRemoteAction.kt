/*
 * Models error overlay remote presses as a sealed class of six singleton objects: back, select and
 * four directions.
 */
package ca.zenvazo.jasper.viewmodels.base

sealed class JasperTvErrorOverlayRemoteAction {
    object BACK : JasperTvErrorOverlayRemoteAction()
    object DOWN : JasperTvErrorOverlayRemoteAction()
    object LEFT : JasperTvErrorOverlayRemoteAction()
    object RIGHT : JasperTvErrorOverlayRemoteAction()
    object SELECT : JasperTvErrorOverlayRemoteAction()
    object UP : JasperTvErrorOverlayRemoteAction()
}
