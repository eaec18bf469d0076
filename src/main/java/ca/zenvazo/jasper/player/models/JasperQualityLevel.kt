package ca.zenvazo.jasper.player.models

/**
 * Data container for a quality level
 *
 * Note that any value on this object can be null.
 * Use with precaution
 *
 * @property [AUTO]For the Auto quality setting
 * @property [trackId]Optional - the identifier of the track
 * @property [bandwidth]Optional - the bandwidth of the quality level
 * @property [resolution]Optional - the resolution of the quality level
 * @property [quality]Optional - the [JasperVideoQuality] of the quality level
 */
data class JasperQualityLevel(val trackId: String? = null, val bandwidth: Int? = null, val resolution: Int? = null, val quality: JasperVideoQuality? = null) {
    companion object {
        /**
         * Every field is null here, so any quality level built with no values compares equal to
         * AUTO, since data classes compare by field values.
         */
        val AUTO = JasperQualityLevel()
    }
}
