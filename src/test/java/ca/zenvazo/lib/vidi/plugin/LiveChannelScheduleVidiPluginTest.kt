/*
 * Checks that LiveChannelScheduleVidiPlugin fetches a channel's schedule only once when the
 * schedule's only show starts an hour from now. A fake NetworkService counts the
 * getLiveChannelSchedule calls. The plugin runs on an Unconfined scope, so work it launches starts
 * on the test thread. A first-play analytics event triggers the fetch, and the plugin is released
 * before the count is checked.
 */
package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.vidi.video.MetadataResult
import ca.zenvazo.lib.vidi.video.NetworkService
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import zenvazo.capi.contents.CapiContent
import zenvazo.capi.contents.CapiContents
import zenvazo.capi.packages.CapiContentPackage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A channel's live info comes from its schedule, fetched on the first play; a schedule whose
 * first show starts later waits for that show instead of being fetched again at once.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChannelScheduleVidiPluginTest {

    /**
     * Formats now plus the offset as a UTC timestamp to the second; for example, at(3_600_000) is
     * one hour from now. Locale.ROOT keeps the digits and separators fixed whatever the default
     * locale is.
     */
    private fun at(millisFromNow: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + millisFromNow))

    @Test
    fun aScheduleWhoseFirstShowStartsLaterIsFetchedOnce() {
        // Gson builds a schedule with one item running from one to two hours ahead, so no show is
        // on air at the moment of the play.
        val schedule = Gson().fromJson(
            """{"Items":[{"Name":"Later","StartTime":"${at(3_600_000)}","EndTime":"${at(7_200_000)}"}]}""",
            CapiChannelAffiliateSchedules::class.java
        )
        // Incremented by every schedule fetch; the fake stops returning the schedule after the
        // fifth call.
        var calls = 0
        val network = object : NetworkService {
            // The play must not fetch metadata here; a call throws and fails the test.
            override suspend fun fetchVideoMetadata(contentId: Int?, authParamsMap: Map<String, String>?): MetadataResult =
                throw UnsupportedOperationException()
            // The other calls return null, so only the schedule feeds the plugin.
            override suspend fun getEpisodes(mediaId: Int, seasonId: Int, filters: Map<String, String>): CapiContents? = null
            // the schedule the first few times, then none (which ends a loop of fetches)
            override suspend fun getLiveChannelSchedule(
                channelName: String, startTime: String, endTime: String, isBond: Boolean,
                channelAffiliateCode: String?, capiChannelName: String?,
            ): CapiChannelAffiliateSchedules? = schedule.takeIf { ++calls <= 5 }
            override suspend fun getUpNextContent(contentId: String, language: String): CapiContent? = null
            override suspend fun getCapiConstraints(): CapiContentPackage.Constraints? = null
        }
        // Dispatchers.Unconfined runs launched work in the caller's thread until its first real
        // suspension. The fake's calls never suspend, so a fetch starts inside onEventPosted.
        val plugin = LiveChannelScheduleVidiPlugin(false, "3101", null, "AWL", CoroutineScope(Dispatchers.Unconfined), network, null, null)
        // A no-op callback; the test looks only at the fetch count.
        plugin.setCallback { _, _ -> }

        // The event name and the is_first_play flag make this the channel's first play, which
        // starts the schedule fetch.
        plugin.onEventPosted(AnalyticsEvent("video_player_state_playing", Bundle().apply { putBoolean("is_first_play", true) }))
        // Released right after the play event and before the count is read. Any refetch would have
        // had to happen inside onEventPosted to be counted.
        plugin.release()

        // One call: the future first show did not cause an immediate second fetch.
        assertEquals(1, calls)
    }
}
