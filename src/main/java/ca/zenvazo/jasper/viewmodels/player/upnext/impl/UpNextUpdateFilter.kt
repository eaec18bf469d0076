package ca.zenvazo.jasper.viewmodels.player.upnext.impl

// Lets a pair through only when its second value is true
internal object UpNextUpdateFilter : (Pair<*, *>) -> Boolean {
    /**
     * The cast fails at runtime if the second value is null or not a Boolean.
     */
    override fun invoke(data: Pair<*, *>) = data.second as Boolean
}
