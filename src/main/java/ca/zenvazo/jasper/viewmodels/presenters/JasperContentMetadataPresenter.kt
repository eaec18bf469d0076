/*
 * Builds display strings for titles, subtitles and schedule times from content, live-schedule and
 * override metadata. The interface declares the title and subtitle methods whose implementations
 * need an I18N instance. The companion holds stateless helpers that can be called without one. Its
 * time helpers convert instants to hours and minutes in a given time zone before formatting them.
 */
package ca.zenvazo.jasper.viewmodels.presenters

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.capi.models.JasperContentItem
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperContentMetadata

import com.dralanor.trikot.kword.I18N

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

interface JasperContentMetadataPresenter {
    fun contentTitle(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean,
    ): String

    /**
     * The two overloads read different sources, player metadata or a cast item, and choose their
     * cases by different rules.
     */
    fun subtitleWithSeasonAndEpisode(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean,
    ): String

    fun subtitleWithSeasonAndEpisode(
        contentItem: JasperCastContentItem,
        isInvalidSeasonTrimEnabled: Boolean,
    ): String
    fun subtitleWithSeasonAndEpisodeForAccessibility(
        contentMetadata: JasperContentMetadata,
        isInvalidSeasonTrimEnabled: Boolean,
    ): String

    companion object {
        fun titleWithSeasonAndEpisode(
            customMetadataOverride: JasperCustomMetadata?,
            schedule: JasperLiveSchedule?,
            contentItem: JasperContentItem,
            isEpisodic: Boolean,
        ): String {
            // A non-blank override subtitle wins even for episodic content, and the title falls
            // back through override, schedule and media name. For example, subtitle "Bonus" with
            // no override title, no schedule and media name "Show" gives "Show - Bonus".
            return if (!customMetadataOverride?.subtitle.isNullOrBlank()) {
                val title = customMetadataOverride?.title
                    ?: schedule?.configurableTitleOrName
                    ?: contentItem.media?.name
                "$title - ${customMetadataOverride?.subtitle}"
            } else if (isEpisodic) {
                // Only an override title gets the season and episode tag; a schedule title is
                // returned unchanged.
                if (!customMetadataOverride?.title.isNullOrBlank()) {
                    formattedTitle(customMetadataOverride?.title, contentItem)
                } else {
                    schedule?.configurableTitleOrName
                        ?: formattedTitle(contentItem.media?.name, contentItem)
                }
            } else {
                // Here a blank but non-null override title still wins, because the elvis operator
                // only skips null. The last fallback is the item's own name, not the media name.
                customMetadataOverride?.title
                    ?: schedule?.configurableTitleOrName
                    ?: contentItem.name
            }
        }

        /**
         * Title "Show", season 2, episode 5 and name "Pilot" give "Show ‑ S2 E5 Pilot". The tag is
         * added only when both episode and season exist; otherwise the result is "Show ‑ Pilot".
         */
        private fun formattedTitle(title: String?, contentItem: JasperContentItem) =
            mutableListOf<String?>()
                .apply {
                    add("$title ‑")
                    contentItem.episode?.let { episodeNumber ->
                        contentItem.season?.let { season ->
                            add("S${season.number} E$episodeNumber")
                        }
                    }
                    add(contentItem.name)
                }.joinToString(" ")

        fun getScheduleText(
            scheduleStartTime: Instant?,
            scheduleEndTime: Instant?,
            timeZone: TimeZone
        ): String {
            val startTime = scheduleStartTime?.getTimeOfDayString(timeZone) ?: ""
            val endTime = scheduleEndTime?.getTimeOfDayString(timeZone) ?: ""
            // A range is shown only when both ends are known, for example "14:05 - 15:30".
            return if (startTime.isBlank() || endTime.isBlank()) {
                ""
            } else {
                "$startTime - $endTime"
            }
        }

        fun getTimeOfDayAccessibilityString(
            i18n: I18N,
            startTime: Instant,
            endTime: Instant,
            timeZone: TimeZone
        ): String {
            val startLocalTime = startTime.toLocalDateTime(timeZone).toLocalTime()
            val endLocalTime = endTime.toLocalDateTime(timeZone).toLocalTime()
            return i18n.t(
                JasperKWordTranslation.ACCESSIBILITY_SCHEDULE_TIME,
                "startTimeHours" to startLocalTime.formatHours(i18n),
                "startTimeMinutes" to startLocalTime.formatMinutes(),
                "endTimeHours" to endLocalTime.formatHours(i18n),
                "endTimeMinutes" to endLocalTime.formatMinutes()
            )
        }

        private fun LocalTime.formatHours(i18n: I18N): String {
            // Hour 0 uses the midnight wording; other hours pass as 24-hour numbers such as "13".
            return if (hour != 0) {
                i18n.t(
                    JasperKWordTranslation.ACCESSIBILITY_SCHEDULE_TIME_HOUR,
                    "hour" to hour.toString()
                )
            } else {
                i18n.get(JasperKWordTranslation.ACCESSIBILITY_MIDNIGHT)
            }
        }

        private fun LocalTime.formatMinutes(): String {
            // A zero minute gives empty text, so 13:00 reads as the hour alone. Minutes are not
            // zero-padded, so 13:05 gives "5".
            return if (minute != 0) {
                minute.toString()
            } else {
                ""
            }
        }

        private fun Instant.getTimeOfDayString(timeZone: TimeZone): String {
            // Seconds are already dropped, so the text takes the form "09:30".
            return toLocalDateTime(timeZone).toLocalTime().toString()
        }

        // Keeps only hours and minutes, dropping seconds and nanoseconds
        private fun LocalDateTime.toLocalTime(): LocalTime {
            return LocalTime(hour, minute)
        }
    }
}
