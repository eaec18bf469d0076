/*
 * Turns a kotlinx-datetime Instant into display text in one of four fixed styles, going through
 * java.util.Date via the toJavaDate extension. The formatters are built once per instance, so LONG
 * and MEDIUM use the default locale at construction time.
 */
package ca.zenvazo.jasper.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant

class JasperDateFormatter {
    private val dateFormatLong = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault())

    /**
     * Fixed to English, so weekday names and the AM/PM marker stay English whatever the device
     * locale.
     */
    private val dateFormatDayPart = SimpleDateFormat("EEEE h:mm aa", Locale.ENGLISH)
    private val dateFormatMedium = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault())

    private val dateFormatShort = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    fun formatDate(date: Instant, format: JasperDateFormatterFormat = JasperDateFormatterFormat.MEDIUM): String {
        return when (format) {
            JasperDateFormatterFormat.LONG -> dateFormatLong.format(date.toJavaDate())
            JasperDateFormatterFormat.DAY_PART -> dateFormatDayPart.format(date.toJavaDate())
            JasperDateFormatterFormat.MEDIUM -> dateFormatMedium.format(date.toJavaDate())
            JasperDateFormatterFormat.SHORT -> dateFormatShort.format(date.toJavaDate())
        }
    }
}

/**
 * Keeps millisecond precision and drops any finer part of the Instant.
 */
fun Instant.toJavaDate(): Date {
    return Date(this.toEpochMilliseconds())
}
