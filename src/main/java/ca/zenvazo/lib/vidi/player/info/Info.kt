/*
 * Turns video metadata into display content and expands it into typed rows for the info list.
 * toListItems orders the rows as header, optional broadcast date, description, duration, then
 * optional AGVOT and QFR ratings. Each row pairs its type with its display text. Helper functions
 * format a duration in seconds, a yyyy-MM-dd date with a localized month name, and an ISO
 * timestamp as a clock time.
 */
package ca.zenvazo.lib.vidi.player.info

import android.content.Context
import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.getText
import ca.zenvazo.lib.vidi.player.utils.toLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.io.Serializable

/**
 * Content is not Serializable, unlike Season and LiveContent. Equality compares only the wrapped
 * info, and only within the same subtype, so a Content never equals a Season. InfoLayerView.setInfo
 * uses this to skip rebuilding the list when the same info is set again.
 */
sealed class Info {

    data class Content(
        val contentInfo: ContentInfo
    ) : Info()

    data class Season(
        val seasonInfo: SeasonInfo
    ) : Info(), Serializable

    data class LiveContent(
        val liveContentInfo: LiveContentInfo
    ) : Info(), Serializable

}

internal fun VideoMetadata.toContent(context: Context): Info.Content {
    // A missing title or description becomes an empty string; duration, ratings and date pass
    // through unchanged.
    val info = ContentInfo(
        PlayerUtil.formatVideoTitle(context, this) ?: "",
        description ?: "",
        duration,
        ratings,
        broadcastDate
    )

    return Info.Content(info)
}

internal fun ContentInfo.toListItems(context: Context, language: Language): List<Pair<ContentInfoType, String>> {
    val list = mutableListOf<Pair<ContentInfoType, String>>()
    list.add(ContentInfoType.HEADER to title)
    broadcastDate?.let {
        // A date that fails to parse or format is left out rather than failing the whole list.
        try {
            list.add(ContentInfoType.BROADCAST_DATE to it.toDateFormatString(context, language))
        } catch (_: Exception) {

        }
    }
    // Description and duration rows are always added, even when the description is empty;
    // CHANNEL_NAME is never produced here.
    list.add(ContentInfoType.DESCRIPTION to description)
    list.add(ContentInfoType.DURATION to toStringFormat(duration))
    ratings?.let {
        // Each rating is looked up by type; AGVOT passes Language.EN and QFR passes Language.FR
        // alongside the display language.
        it[Rating.Type.AGVOT]?.let { rating ->
            list.add(ContentInfoType.AGVOT_RATING to rating.formattedContentRating(language, Language.EN, Rating.Type.AGVOT))
        }
        it[Rating.Type.QFR]?.let { rating ->
            list.add(ContentInfoType.QFR_RATING to rating.formattedContentRating(language, Language.FR, Rating.Type.QFR))
        }
    }

    return list
}

internal fun toStringFormat(duration: Long): String {
    // Duration is in seconds. For 3725: 62 minutes and 1 hour, so minutes become 62 - 60 = 2,
    // giving "1h 02m".
    val durationMinutes: Long = TimeUnit.SECONDS.toMinutes(duration)
    val durationHours: Long = TimeUnit.SECONDS.toHours(duration)
    var minutes: Long = durationMinutes - TimeUnit.HOURS.toMinutes(durationHours)

    return if (durationHours > 0) {
        String.format(
            Locale.getDefault(), "%dh %02dm",
            durationHours, minutes
        )
    } else {
        // Seconds appear only below an hour: 125 gives 2 minutes and 125 - 120 = 5 seconds, so "2m
        // 05s".
        val seconds = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(durationMinutes)
        String.format(
            Locale.getDefault(), "%dm %02ds",
            minutes, seconds
        )
    }
}

internal fun String.toDateFormatString(context: Context, language: Language): String {
    val cal = Calendar.getInstance()
    // A default SimpleDateFormat is lenient, so out-of-range fields roll over instead of failing.
    // Unparseable text throws, which toListItems catches.
    val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    cal.time = requireNotNull(df.parse(this))
    // For "2021-03-05" the month is MARCH, and the string resource is filled with day 5 and year
    // 2021.
    return when (cal.get(Calendar.MONTH)) {
        Calendar.JANUARY -> R.string.bml_player_month_jan
        Calendar.FEBRUARY -> R.string.bml_player_month_feb
        Calendar.MARCH -> R.string.bml_player_month_mar
        Calendar.APRIL -> R.string.bml_player_month_apr
        Calendar.MAY -> R.string.bml_player_month_may
        Calendar.JUNE -> R.string.bml_player_month_jun
        Calendar.JULY -> R.string.bml_player_month_jul
        Calendar.AUGUST -> R.string.bml_player_month_aug
        Calendar.SEPTEMBER -> R.string.bml_player_month_sep
        Calendar.OCTOBER -> R.string.bml_player_month_oct
        Calendar.NOVEMBER -> R.string.bml_player_month_nov
        Calendar.DECEMBER -> R.string.bml_player_month_dec
        else -> throw IllegalArgumentException("Invalid Month")
    }.let {
        context.getText(it, language, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.YEAR))
    }
}

internal fun String.toTimestampString(language: Language): String {
    // XXX reads an offset such as -05:00 or Z, so the parsed instant is absolute; formatting then
    // uses the device's default time zone.
    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())

    df.parse(this)?.let { dateTime ->
        return when(language) {
            // English shows a 12-hour clock with an AM/PM marker, French a 24-hour clock.
            Language.EN -> SimpleDateFormat("hh:mm a", language.toLocale())
            Language.FR -> SimpleDateFormat("HH:mm", language.toLocale())
        }.format(dateTime)
    }

    return ""
}
