/*
 * Converts between Date values and the UTC timestamp strings used for CAPI requests and responses,
 * and checks whether the current time falls in a window. Both formatters are fixed to UTC, so
 * results do not depend on the device time zone, and parse failures become null instead of
 * exceptions.
 */
package awl.application.util

import awl.core.LanguageManager
import zenvazo.log.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CapiDateUtil(val log: Log, val languageManager: LanguageManager) {
    /**
     * Seconds are written as a literal 00, so 14:37:52 UTC formats as ...T14:37:00Z.
     */
    private val capiParamFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * XXX parses an ISO offset, so both ...T10:00:00Z and ...T10:00:00-05:00 are accepted.
     */
    private val capiResponseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val calendar : Calendar = Calendar.getInstance()

    fun getDisplayTime(timestamp : String) : String? {
        return try {
            val convertCapiTimestampToDate =
                    capiResponseFormat.parse(timestamp)
            convertCapiTimestampToDate?.let { languageManager.getConvertedTime(it) }
        } catch (e : Exception) {
            null
        }
    }

    fun capiResponseToDate(timestamp : String) : Date? {
        return try {
            capiResponseFormat.parse(timestamp)
        } catch (e : Exception) {
            null
        }
    }

    fun dateToCapiParam(date : Date) : String {
        val capiParam = capiParamFormat.format(date)
        log.v("Converting $date to CAPI param $capiParam")
        return capiParam
    }

    fun isNowBetween(start: Date, end: Date) : Boolean {
        val now = Date()
        // Bounds are exclusive, and an empty or reversed window is always false.
        val isBetween = (start != end) && !(end.before(start)) && now.after(start) && now.before(end)
        log.v("$now is ${if (isBetween) "" else "not"} between $start and $end")
        return isBetween
    }

    fun getLiveScheduleRange(): Array<String> {
        val currentTime: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val startTime: Date = currentTime.time
        val start: String = dateToCapiParam(startTime)
        // The end is twelve hours after the start, and dateToCapiParam rounds both down to the
        // minute.
        currentTime.add(Calendar.HOUR_OF_DAY, 12)
        val endTime: Date = currentTime.time
        val end: String = dateToCapiParam(endTime)

        return arrayOf(start, end)
    }
}
