/*
 * Converts Dates to and from timestamp strings in UTC, tests whether the current instant lies
 * inside a window, and builds a twelve-hour window starting now.
 */
package evdanix.awl.tv.dependency

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * CAPI date utility
 */
class CapiDateUtil {

    /**
     * Seconds are always written as a literal 00, so 10:45:37 UTC formats as ...T10:45:00Z.
     */
    private val capiParamFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val capiResponseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val calendar = Calendar.getInstance()

    /**
     * Text that doesn't match the pattern yields null rather than an exception.
     */
    fun capiResponseToDate(timestamp: String) : Date? = try {
        capiResponseFormat.parse(timestamp)
    } catch (e: Exception) {
        null
    }

    fun dateToCapiParam(date: Date) : String  = capiParamFormat.format(date)

    fun isNowBetween(start: Date, end: Date) : Boolean = run {
        val now = Date()
        // Both bounds are exclusive, and an empty or reversed window always gives false.
        start != end && !end.before(start) && now.after(start) && now.before(end)
    }

    fun getDisplayTime(timestamp: String) : String? {
        return null
    }

    /**
     * Returns the current instant and that instant plus twelve hours, both in UTC; for example,
     * 09:17 gives ...T09:17:00Z and ...T21:17:00Z.
     */
    fun getLiveScheduleRange() : Array<String> = run {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val startTime = calendar.time

        arrayOf(
            dateToCapiParam(startTime),
            dateToCapiParam(calendar.apply { add(Calendar.HOUR_OF_DAY, 12) }.time)
        )
    }
}
