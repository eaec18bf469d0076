package ca.zenvazo.lib.vidi.player.info

import ca.zenvazo.lib.vidi.player.metadata.Rating
import ca.zenvazo.lib.vidi.player.utils.Language

import java.io.Serializable

/**
 * Data class that holds and serves data for the live-stream content layer.
 */
data class LiveContentInfo(
    val showTitle: String,
    val startTime: String?,
    val endTime: String?,
    val channelName: String?,
    val ratings: Map<Rating.Type, Rating>?
) : Serializable {

    /**
     * Transforms the live content data to a list that can be injected to an adapter and used in
     * the layer. Those are returned in a pair that identifies how each item is going to be used.
     *
     * @param language The language that should be used when formatting date, time and rating
     * fields.
     */
    internal fun toListItems(language: Language): List<Pair<ContentInfoType, String>> {
        // Rows are added in a fixed order: header, duration, channel, AGVOT, then QFR. Missing
        // fields are skipped, so the list always holds at least the header.
        val listItems = mutableListOf<Pair<ContentInfoType, String>>()

        // Add list items if available
        listItems.add(ContentInfoType.HEADER to showTitle)
        // If formatting either timestamp throws, the whole duration row is dropped. The row is
        // built before it is added, so a half-formatted row is never added, and the later rows are
        // still added.
        try {
            if (startTime != null && endTime != null)
                listItems.add(
                    ContentInfoType.DURATION to
                        "${startTime.toTimestampString(
                            language
                        )} - ${endTime.toTimestampString(
                            language
                        )}"
                )
        } catch (ignored: Exception) {
        }
        channelName?.let { listItems.add(ContentInfoType.CHANNEL_NAME to it) }
        ratings?.let {
            // Each rating type is formatted with its own fixed Language next to the requested one:
            // EN for AGVOT and FR for QFR.
            it[Rating.Type.AGVOT]?.let {
                listItems.add(
                    ContentInfoType.AGVOT_RATING to
                        it.formattedContentRating(
                            language, Language.EN, Rating.Type.AGVOT
                        )
                )
            }
            it[Rating.Type.QFR]?.let {
                listItems.add(
                    ContentInfoType.QFR_RATING to
                        it.formattedContentRating(
                            language, Language.FR, Rating.Type.QFR
                        )
                )
            }
        }

        return listItems
    }

    companion object {
        const val LIVE_INFO = "bml_live_info"
    }
}
