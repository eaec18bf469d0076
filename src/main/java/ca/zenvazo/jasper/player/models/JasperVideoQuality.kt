/*
 * Lists quality tiers that each pair a resolution with a peak bitrate; fromString matches names
 * case-insensitively, so "best" yields BEST, while null or unknown text yields null.
 */
package ca.zenvazo.jasper.player.models

enum class JasperVideoQuality(val resolution: Int, val peakBitrate: Int) {
    ULTIMATE(2160, 14532096),
    BEST(1080, 7328000),
    GOOD(720, 3328000),
    DATASAVER(540, 1928000),
    LOWEST(360, 80000);

    companion object {
        fun fromString(value: String?): JasperVideoQuality? {
            return when (value) {
                null -> null
                else -> values().firstOrNull { it.name.equals(value, ignoreCase = true) }
            }
        }
    }
}
