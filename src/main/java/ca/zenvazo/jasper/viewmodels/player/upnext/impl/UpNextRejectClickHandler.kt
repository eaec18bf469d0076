/*
 * Handles a dismiss click by running the reject block and ignoring the click argument.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class UpNextRejectClickHandler(
    private val rejectUpNextBlock: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        rejectUpNextBlock()
    }
}
