/*
 * Handles remote-control actions on the Up Next overlay: for BACK it runs the reject block and
 * returns true.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.viewmodels.base.JasperTvUpNextOverlayRemoteAction

internal class RejectRemoteActionHandler(
    private val rejectUpNextBlock: () -> Unit
) : (JasperTvUpNextOverlayRemoteAction) -> Boolean {

    override fun invoke(action: JasperTvUpNextOverlayRemoteAction): Boolean {
        // With no else branch, this when compiles only while BACK is the only action value.
        return when (action) {
            JasperTvUpNextOverlayRemoteAction.BACK -> {
                rejectUpNextBlock()
                true
            }
        }
    }
}
