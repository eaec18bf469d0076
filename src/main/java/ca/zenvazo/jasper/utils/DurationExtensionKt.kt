/*
 * Turns time spans into display strings: compact abbreviated text from a nullable seconds value, a
 * clock-style timestamp, and a spoken phrase for accessibility, with unit words taken from I18N
 * translation keys. It also maps a stream of Long values to Durations and truncates a Duration to
 * a whole unit. Both abbreviated outputs share appendMinutesAndSeconds for their minute and second
 * parts.
 */
@file:JvmName("DurationExtensionKt")

package ca.zenvazo.jasper.utils

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import kotlin.jvm.JvmName
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

/**
 * When seconds is zero, the seconds part is dropped. Otherwise seconds are padded to two digits,
 * so minutes 5 and seconds 7 give 5, the minutes abbreviation, a space, then 07 and the seconds
 * abbreviation.
 */
private fun appendMinutesAndSeconds(i18n: I18N, minutes: Int, seconds: Int): String {
    return if (seconds == 0) {
        "$minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION)}"
    } else {
        "$minutes${i18n.get(JasperKWordTranslation.TIME_MINUTES_ABBREVIATION)} ${seconds.toString().padStart(2, '0')}${i18n.get(JasperKWordTranslation.TIME_SECONDS_ABBREVIATION)}"
    }
}

/**
 * A null receiver yields an empty string. Whole-unit accessors drop fractions and hours are not
 * wrapped at 24, so 3725.5 gives hours 1, minutes 2, seconds 5, with the hours part prefixed.
 */
fun Float?.secondsToFormattedTime(i18n: I18N): String {
    var time: String? = null
    this?.let {
        val duration = it.toDouble().toDuration(DurationUnit.SECONDS)
        val hours = duration.inWholeHours
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()
        val nano = (duration.inWholeNanoseconds % 1_000_000_000).toInt()

        time = if (hours == 0L) {
            appendMinutesAndSeconds(i18n, minutes, seconds)
        } else {
            "${hours}${i18n.get(JasperKWordTranslation.TIME_HOURS_ABBREVIATION)} ${appendMinutesAndSeconds(i18n, minutes, seconds)}"
        }
    }

    return time ?: ""
}

/**
 * Hours appear only when positive and are not padded, while minutes and seconds always take two
 * digits, so 3725 s gives 1:02:05 and 65 s gives 01:05.
 */
fun Duration.toTimestampLabel(): String {
    val buffer = StringBuilder()
    val hours = this.inWholeHours.toInt()
    if (hours > 0) {
        buffer.append(hours).append(":")
    }

    val minutes = this.inWholeMinutes.toInt() % 60
    buffer.append(minutes.toString().padStart(2, '0')).append(":")

    val seconds = this.inWholeSeconds.toInt() % 60
    buffer.append(seconds.toString().padStart(2, '0'))

    return buffer.toString()
}

/**
 * Each emitted Long is read in the given unit, which is milliseconds by default.
 */
fun Publisher<Long>.toDurationPublisher(unit: DurationUnit = DurationUnit.MILLISECONDS): Publisher<Duration> {
    return this.map { it.toDuration(unit) }
}

/**
 * Converts to a whole count of the unit and back, so 1.9 s floored to seconds gives 1 s.
 */
fun Duration.floor(durationUnit: DurationUnit): Duration =
    this.toLong(durationUnit).toDuration(durationUnit)

fun Duration.toAccessibilityTime(
    i18n: I18N,
    suffix: String = ""
): String {
    // Anything under one whole second reads as zero seconds followed by a space and the suffix,
    // and that space is added even when the suffix is empty.
    val time = if (inWholeSeconds == 0L) {
        "0 ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_SECONDS)} $suffix"
    } else {
        // A part with a zero count becomes an empty string, so that unit drops out, and a blank
        // suffix adds nothing.
        val hours = inWholeHours
        val minutes = (inWholeMinutes % 60).toInt()
        val seconds = (inWholeSeconds % 60).toInt()
        val nanos = (inWholeNanoseconds % 1_000_000_000).toInt()

        val hoursTime = if (hours == 0L) {
            ""
        } else  {
            "$hours ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_HOURS)}"
        }

        // Minutes get a leading space only when an hours part comes before them.
        val minutesTime = if (minutes == 0) {
            ""
        } else {
            "${if (hoursTime.isNotBlank()) { " " } else { "" }}$minutes ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_MINUTES)}"
        }

        // Seconds join the minutes part through the liaison word, or follow hours after a single
        // space, so 1 h 0 min 5 s reads as hours, a space, then 5 seconds with no liaison.
        val secondsTime = if (seconds == 0) {
            ""
        } else {
            "${if (minutesTime.isNotBlank()) { " ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_LIAISON)} " } else if (hoursTime.isNotBlank()) { " " } else { "" }}$seconds ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_TIME_SECONDS)}"
        }

        "$hoursTime$minutesTime$secondsTime${if (suffix.isNotBlank()) {
            " $suffix"
        } else {
            suffix
        }}"
    }

    return time
}
