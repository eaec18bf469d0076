package ca.zenvazo.lib.vidi.util

/**
 * An interface that provides the publisher provided id for the user.
 *
 */
interface AdsPublisherProvidedIdProvider {
    /**
     * Implementations may return null when they have no id to supply.
     */
    fun getPublisherProvidedId() : String?
}
