/*
 * Shared player constants, holding one compile-time integer named for starting video playback.
 */
package evdanix.awl.player

object PlayerConstants {
    const val START_VIDEO_PLAYBACK = 1221
}
