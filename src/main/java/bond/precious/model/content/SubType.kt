/*
 * Maps recommendation collection names to row subtypes and falls back to NO_ROW_TYPE when a name
 * is unknown.
 */
package bond.precious.model.content

import android.text.TextUtils

@Suppress("EnumEntryName", "unused")
enum class SubType(val collectionName: String) {
    RECOMMENDED_FOR_YOU("RECOMMENDED_FOR_YOU"),
    RECOMMENDED_FOR_YOU_GENRE("RECOMMENDED_FOR_YOU_GENRE"),
    RECOMMENDED_FOR_YOU_KEYWORD("RECOMMENDED_FOR_YOU_KEYWORD"),
    WATCH_LIST("WATCH_LIST"),
    PERSONALIZED("PERSONALIZED"),
    /**
     * The sponsorship entries match the names PRIMARY and SECONDARY, not their own constant names.
     */
    SPONSORSHIP_PRIMARY("PRIMARY"),
    SPONSORSHIP_SECONDARY("SECONDARY"),
    NO_ROW_TYPE("");

    companion object {
        /**
         * Trims the name and compares it with each collectionName in declaration order. Empty or
         * unmatched input, such as "TERTIARY", gives NO_ROW_TYPE, while " PRIMARY " gives
         * SPONSORSHIP_PRIMARY.
         */
        fun getSubType(recoName: String): SubType {
            if (!TextUtils.isEmpty(recoName)) {
                for (subType in SubType.values()) {
                    if (subType.collectionName == recoName.trim()) {
                        return subType
                    }
                }
            }
            return NO_ROW_TYPE
        }
    }
}
