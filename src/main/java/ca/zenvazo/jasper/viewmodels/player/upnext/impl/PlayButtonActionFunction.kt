/*
 * Action handler for the play button that ignores its argument and runs the accept block.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal class PlayButtonActionFunction(
    private val acceptUpNextBlock: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        acceptUpNextBlock()
    }
}
