/*
 * Returns each Boolean it receives unchanged, for use where a Boolean-to-Boolean function is
 * required.
 */
package ca.zenvazo.jasper.player

internal object IdentityBooleanMapper : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
