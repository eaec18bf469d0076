/*
 * Maps quality levels to integer codes and names, and resolves the effective quality from a global
 * cap, the stored preference and an in-memory fallback. Setting the quality writes both the
 * preference and the fallback.
 */
package ca.zenvazo.lib.vidi.player

import ca.zenvazo.lib.vidi.player.utils.PlayerUtil

import kotlin.jvm.JvmStatic

class VideoQuality(
    val preferences: VideoPlayerPreferences
) {

    companion object {
        const val ULTIMATE = 0x14
        const val BEST = 0x13

        const val DEFAULT = BEST

        const val BETTER = 0x12
        const val GOOD = 0x11

        private const val ULTIMATE_STRING = "ultimate"
        private const val BEST_STRING = "best"
        private const val BETTER_STRING = "better"
        private const val GOOD_STRING = "good"

        @JvmStatic
        fun qualityName(quality: Int) : String {
            // Codes that match no case fall back to "best"; for example, qualityName(0x10) returns
            // "best".
            return when (quality) {
                GOOD -> GOOD_STRING
                BETTER -> BETTER_STRING
                ULTIMATE -> ULTIMATE_STRING
                else -> BEST_STRING
            }
        }
    }

    // A forced maximum wins over the stored preference; without a stored value the last set one is used
    var quality: Int = DEFAULT
        get() {
            val videoQuality = preferences.videoQuality
            return when {
                PlayerUtil.maxQuality > 0 -> PlayerUtil.maxQuality
                // A stored value of zero or less counts as unset, so the in-memory value is
                // returned; it starts at DEFAULT.
                videoQuality <= 0 -> field
                else -> videoQuality
            }
        }
        set(value) {
            preferences.videoQuality = value
            field = value
        }

    /**
     * Formats the resolved code as two uppercase hex digits: BETTER gives "0x12" and a value of 5
     * gives "0x05".
     */
    fun qualityAsString(): String = "0x%02X".format(quality)

}
