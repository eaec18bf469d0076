/*
 * Adapts a TvRemoteHandler into a function value: each call passes the remote action to
 * handleSkipBreaksOverlayRemoteAction and returns that call's Boolean result unchanged.
 */
package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvSkipBreaksOverlayRemoteAction

internal class SkipBreaksRemoteActionHandler(receiver: TvRemoteHandler) :
    Function1<JasperTvSkipBreaksOverlayRemoteAction, Boolean> {
    private val handler: TvRemoteHandler
    override operator fun invoke(action: JasperTvSkipBreaksOverlayRemoteAction): Boolean {
        return handler.handleSkipBreaksOverlayRemoteAction(action)
    }

    init {
        handler = receiver
    }
}
