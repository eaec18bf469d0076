package ca.zenvazo.lib.vidi.util

/**
 * An interface that provides custom ad parameters.
 *
 */
interface AdsCustomParamsProvider {
    /**
     * Null is an allowed result, distinct from an empty map.
     */
    fun buildCustomParams() : Map<String, String>?
}
