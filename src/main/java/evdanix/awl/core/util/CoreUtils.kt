package evdanix.awl.core.util

import android.content.res.Resources
import android.text.TextUtils
import evdanix.awl.core.R
import kotlin.Pair

/**
 * Object containing various utility functions.
 */
object CoreUtils {

    /**
     * Get the count of hours from the given duration.
     *
     * @param duration The given duration.
     *
     * @return The hour count, or -1 if none is found.
     */
    private fun getNoOfHour(duration: String): Int {
        // Reads the digits before the first 'h', e.g. "2h30m" gives 2. That text must parse as an
        // integer or toInt throws.
        val indexOfH = duration.indexOf('h')
        if (indexOfH != -1) {
            val hourCnt = duration.substring(startIndex = 0, indexOfH)
            if (!TextUtils.isEmpty(hourCnt)) {
                return hourCnt.toInt()
            }
        }
        return -1
    }

    /**
     * Get string as season and episode number in string format.
     *
     * @param str The given raw content.
     * @param resources Resources instance
     *
     * @return string as season and episode number in String format.
     */
    fun getStringAsSeasonAndEpisodeNumber(str: String, resources: Resources): String {
        val seasonText = resources.getString(R.string.season)
        // Only the first 'S' and the first 'E' are replaced, e.g. "S1E2" becomes season text, 1,
        // episode text, 2.
        val seasonUpdatedStr = str.replaceFirst("S", seasonText)
        val episodeText = resources.getString(R.string.episode)
        return seasonUpdatedStr.replaceFirst("E", episodeText)

    }

    /**
     * Gets the Appropriate Runtime string in hours, min and seconds
     *
     * @param duration The given duration.
     *
     * @return The appropriate runtime required.
     */
    fun getStringAsHoursMinutesAndSeconds(duration: String, resources: Resources): String {
        val formatted = duration
            .replace("s", resources.getString(R.string.seconds_content_dec))
            .replace("m", resources.getString(R.string.minutes_content_dec))

        val hourCount = getNoOfHour(formatted)
        // The count picks the plural or singular hour label. A count of 0, or no 'h' at all,
        // leaves 'h' untouched.
        return if (hourCount > 1) {
            formatted.replace("h", resources.getString(R.string.hours_content_desc))
        } else if (hourCount == 1) {
            formatted.replace("h", resources.getString(R.string.hour_content_desc))
        } else {
            formatted
        }
    }

    /**
     * Gets the string as language as required.
     *
     * @param code The given raw content.
     *
     * @return The string as language in String format required.
     */

    fun getStringAsLanguage(
        code: String,
        resources: Resources
    ): String {
        // Only en and fr are recognized, ignoring case. Any other code yields an empty string.
        return if (code.equals("en", ignoreCase = true)) {
            resources.getString(R.string.english_text)
        } else if (code.equals("fr", ignoreCase = true)) {
            resources.getString(R.string.french_text)
        } else {
            ""
        }
    }

    /**
     * Extracts the namespace and the alias from the given ID.
     *
     * @param id The given id.
     *
     * @return A pair of namespace and the alias.
     */
    fun getNamespaceAndAlias(id: String): Pair<String, String> {
        // Splits at the last '/', so "a/b/c" gives ("a/b", "c"). With no '/', both halves are the
        // whole id.
        val beforeContentIdNamespace = id.substringBeforeLast("/")
        val namespace = id.substringAfterLast("/")
        return Pair(beforeContentIdNamespace, namespace)
    }
}
