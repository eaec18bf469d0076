/*
 * Classifies ad breaks as pre-roll, mid-roll or post-roll and parses free-form type strings by
 * their prefix.
 */
package ca.zenvazo.jasper.player.models.ad

enum class JasperAdBreakType(val stringType: String) {
    PRE_ROLL("preroll"),MID_ROLL("midroll") ,POST_ROLL("postroll"),UNKNOWN("");
    companion object {
        /**
         * Matching lowercases the input and checks only the prefix, so "PreRoll_1" gives PRE_ROLL.
         * Any string matching none of the three prefixes gives UNKNOWN.
         */
        fun parse(type: String): JasperAdBreakType = type.lowercase().let {
            when {
                it.startsWith(PRE_ROLL.stringType) -> PRE_ROLL
                it.startsWith(MID_ROLL.stringType) -> MID_ROLL
                it.startsWith(POST_ROLL.stringType) -> POST_ROLL
                else -> UNKNOWN
            }
        }
    }
}
