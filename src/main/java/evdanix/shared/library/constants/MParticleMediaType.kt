/*
 * Closed set of media types; showPagePayload sends the value as section_level_1, and Series is
 * sent as tv-show.
 */
package evdanix.shared.library.constants

sealed class MParticleMediaType(val value: String) {
    object Series: MParticleMediaType("tv-show")
    object Special: MParticleMediaType("special")
    object Movie: MParticleMediaType("movie")
}
