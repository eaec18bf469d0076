/*
 * Turns raw break fields into a BreakInfo that holds a label string resource and the matching
 * CapiBreakType, and rejects invalid timing or unknown types.
 */
package ca.zenvazo.lib.vidi.player.metadata

import androidx.annotation.StringRes
import ca.zenvazo.lib.vidi.capi.CapiBreakType
import ca.zenvazo.lib.vidi.player.R
import java.io.Serializable
import java.util.Locale

data class BreakInfo(
    val start: Int,
    val end: Int,
    @get:StringRes val type: Int,
    val capiType: CapiBreakType
) : Serializable {
    var displayed = false

    companion object {
        @JvmStatic
        fun getValidBreakInfo(start: Int?, end: Int?, type: String?, contentDuration: Int) : BreakInfo? {
            // Rejects, for example, start 5 with end 5, or any end at or past contentDuration.
            if (start == null || start < 0 ||
                end == null || end <= 0 ||
                start >= end || end >= contentDuration ||
                type == null
            ) return null

            return getTypeId(type)?.let {
                // The type is upper-cased with Locale.ROOT, so "intro" becomes INTRO for valueOf.
                BreakInfo(start, end, it, CapiBreakType.valueOf(type.uppercase(Locale.ROOT)))
            }
        }

        /**
         * Matching ignores case; types other than recap and intro yield null.
         */
        private fun getTypeId(type: String): Int? {
            var typeId: Int? = null
            when (type.lowercase()) {
                "recap" -> typeId = R.string.recap
                "intro" -> typeId = R.string.intro
            }
            return typeId
        }
    }
}
