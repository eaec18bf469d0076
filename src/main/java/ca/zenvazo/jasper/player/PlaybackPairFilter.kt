package ca.zenvazo.jasper.player

/**
 * Filters a Pair of Boolean values.
 *
 * @return True if the first value is true and the second value is false, false otherwise.
 */
internal object PlaybackPairFilter : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(booleans: Pair<Boolean, Boolean>) = booleans.first && !booleans.second
}
