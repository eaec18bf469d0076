/*
 * Stateless predicate reporting true only for a zero-length string; whitespace counts as
 * non-empty.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

internal object IsEmptyTextFunction : (String) -> Boolean {
    override fun invoke(text: String): Boolean {
        return text.isEmpty()
    }
}
