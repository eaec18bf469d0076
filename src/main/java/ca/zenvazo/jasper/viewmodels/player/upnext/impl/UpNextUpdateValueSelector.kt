/*
 * Extracts the first value of any pair as an untyped value and ignores the second.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal object UpNextUpdateValueSelector : (Pair<*, *>) -> Any? {
    override fun invoke(data: Pair<*, *>) = data.first
}
