/*
 * Action handler for the close button that ignores its argument and runs the reject block.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class CloseButtonActionFunction(
    private val rejectUpNextBlock: () -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        rejectUpNextBlock()
    }
}
