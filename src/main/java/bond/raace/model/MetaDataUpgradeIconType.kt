/*
 * Maps raw strings to icon display choices and falls back to UNKNOWN for any string that matches
 * no entry.
 */
package bond.raace.model

enum class MetaDataUpgradeIconType(@get:JvmName("rawValue") val rawValue: String) {
    DISPLAY_CHECKMARK_ICON("DISPLAY_CHECKMARK_ICON"),
    DISPLAY_LOCK_ICON("DISPLAY_LOCK_ICON"),
    DISPLAY_NO_ICON("DISPLAY_NO_ICON"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun safeValueOf(rawValue: String): MetaDataUpgradeIconType {
            // The match is exact and case-sensitive, so "display_lock_icon" yields UNKNOWN.
            return entries.firstOrNull { it.rawValue == rawValue } ?: MetaDataUpgradeIconType.UNKNOWN
        }
    }
}
