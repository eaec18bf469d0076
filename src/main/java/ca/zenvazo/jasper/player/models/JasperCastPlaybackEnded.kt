package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.Serializable

/**
 * An utility class to encode / decode received cast data
 */
@Serializable
data class JasperCastPlaybackEnded(val isPlaybackEnded: Boolean) {
    companion object {
        /**
         * Deserialize a string into a JasperCastPlaybackEnded object
         *
         * @param from the string to decode
         * @return a decoded JasperCastPlaybackEnded object
         */
        fun deserialize(from: String): JasperCastPlaybackEnded? {
            // Uses the generated serializer with the shared decoding settings; isPlaybackEnded has
            // no default, so the key must be present.
            return JasperHttpConfigurationUtils.decodeFromString(serializer(), from)
        }
    }
}
