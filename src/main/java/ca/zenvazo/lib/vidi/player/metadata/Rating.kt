/*
 * Builds a display string for a content rating from its code and its warning letters. A prefix
 * chosen by the rating type comes first, and each warning letter is turned into a word in the
 * given language.
 */
package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.player.utils.Language

interface Rating {

    val code: String
    val ratingsWarnings: List<String>?

    enum class Type {
        AGVOT,
        QFR,
    }

    /**
     * Result is prefix + code + " " + the joined warnings. For example, QFR with code "13+",
     * warnings ["V","L"] and ratingLanguage EN gives "QC: 13+ Violence, Language". A null or empty
     * warnings list leaves "QC: 13+ " with its trailing space. An unmapped letter throws out of
     * this call.
     */
    fun formattedContentRating(uiLanguage: Language, ratingLanguage: Language, ratingType: Type): String {
        return getRatingsLocale(ratingType) +
                code + " " +
                ratingsWarnings?.joinToString(separator = ", ") {
                    getRatingWarningMeaning(
                        it,
                        ratingLanguage
                    )
                }.orEmpty()
    }

    private fun Rating.getRatingsLocale(type: Type): String {
        return when (type) {
            Type.AGVOT -> ""
            Type.QFR -> "QC: "
        }
    }

    private fun Rating.getRatingWarningMeaning(
        ratingWarning: String,
        uiLanguage: Language
    ): String {
        // Any language other than EN gets the French text. "V" reads the same in both languages.
        return when (ratingWarning) {
            "S" -> if (uiLanguage == Language.EN) "Sex" else "Sexualité"
            "V" -> "Violence"
            "L" -> if (uiLanguage == Language.EN) "Language" else "Langage Vulgaire"
            "M" -> if (uiLanguage == Language.EN) "Mature Themes" else "Thèmes pour adultes"
            "N" -> if (uiLanguage == Language.EN) "Nudity" else "Nudité"
            else -> throw RuntimeException("Rating Warning does not have a mapping")
        }
    }
}
