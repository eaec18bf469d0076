/*
 * Helpers that turn instants into space-separated local date-time text, drop sub-second precision,
 * and parse such text back into an instant.
 */
package ca.zenvazo.jasper.extension

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Instant?.toReadableDateTime(): String {
    // A null receiver yields an empty string; otherwise the whole-second instant is shown in the
    // system time zone with the "T" separator turned into a space.
    return this?.stripNanosecond()?.toLocalDateTime(TimeZone.currentSystemDefault())?.toString()?.replace("T", " ")?.replace("Z", "") ?: ""
}

fun Instant.stripNanosecond(): Instant {
    // Subtracts the nanosecond-of-second field, so an instant at 5.250 s becomes exactly 5 s.
    return minus(toLocalDateTime(TimeZone.UTC).nanosecond.toDuration(DurationUnit.NANOSECONDS))
}

fun stringDateToUTCInstant(stringDate: String): Instant {
    return try {
        // The space is turned back into "T" so LocalDateTime can parse it, and the result is read
        // in the system default zone.
        LocalDateTime.parse(stringDate.replace(" ", "T")).toInstant(TimeZone.currentSystemDefault())
    } catch (e: Throwable) {
        // Any parse failure falls back to the current moment.
        Clock.System.now()
    }
}
