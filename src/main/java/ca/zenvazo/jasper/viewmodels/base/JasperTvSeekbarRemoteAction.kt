/*
 * Represents the seekbar remote keys as a sealed hierarchy of plain objects; unlike the general
 * remote action it adds CLICK, lacks STOP, and its directions carry no overlay flag.
 */
package ca.zenvazo.jasper.viewmodels.base

sealed class JasperTvSeekbarRemoteAction {
    /**
     * These are plain objects, not data objects, so toString gives the default class-and-hash
     * form.
     */
    object SKIP_BACKWARD: JasperTvSeekbarRemoteAction()
    object SKIP_FORWARD: JasperTvSeekbarRemoteAction()
    object REWIND: JasperTvSeekbarRemoteAction()
    object PLAY_PAUSE: JasperTvSeekbarRemoteAction()
    object FORWARD: JasperTvSeekbarRemoteAction()
    object PLAY: JasperTvSeekbarRemoteAction()
    object PAUSE: JasperTvSeekbarRemoteAction()
    object SELECT: JasperTvSeekbarRemoteAction()
    object UP: JasperTvSeekbarRemoteAction()
    object DOWN: JasperTvSeekbarRemoteAction()
    object LEFT: JasperTvSeekbarRemoteAction()
    object RIGHT: JasperTvSeekbarRemoteAction()
    object BACK: JasperTvSeekbarRemoteAction()
    object CLICK: JasperTvSeekbarRemoteAction()
}
