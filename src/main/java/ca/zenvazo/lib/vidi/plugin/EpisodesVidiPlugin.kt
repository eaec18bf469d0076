/*
 * Listens to player analytics events and, on the first playing event of a session, loads the
 * season's episodes over the network and hands them to the player as a season list. The plugin
 * joins the analytics manager in initialize and leaves it in release. setCallback is expected
 * before any fetch finishes; otherwise reading the lateinit callback throws inside the try block
 * and the result is dropped. The sessionStarted flag is shared by the event handler and episode
 * clicks and limits fetching to once until a replay or click resets it.
 */
package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import zenvazo.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerController
import ca.zenvazo.lib.vidi.player.info.EpisodeInfo
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.info.SeasonInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import ca.zenvazo.lib.vidi.video.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EpisodesVidiPlugin(
    private val userLoggedIn: Boolean,
    private val uiLanguage: Language = Language.EN,
    private val scope: CoroutineScope,
    private val networkService: NetworkService
) : VidiPlugin,
    AnalyticsComponent,
    VideoPlayerController.ControllerListener {

    private lateinit var pluginCallback: VidiPlugin.Callback

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(this)
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(this)
    }

    override fun setCallback(callback: VidiPlugin.Callback) {
        pluginCallback = callback
    }

    override fun getSupportedEvents(): List<String> {
        return listOf(
            "video_player_state_playing",
            "video_player_replay"
        )
    }

    // Episodes are fetched once per playback session
    private var sessionStarted = false

    override fun onEventPosted(event: AnalyticsEvent) {
        when (event.name) {
            "video_player_state_playing" -> {
                if (sessionStarted.not()) {
                    val bundle = event.bundle
                    fetchEpisodes(bundle)
                    // The flag is set as soon as the fetch is launched, so further playing events
                    // during the request start no second fetch, and a failed fetch is not retried
                    // until a reset.
                    sessionStarted = true
                }
            }
            "video_player_replay" -> {
                // Clearing the flag lets the next playing event fetch again.
                sessionStarted = false
            }
        }
    }

    private fun fetchEpisodes(
        bundle: Bundle
    ) {
        scope.launch {
            // getInt returns 0 for a missing key, so absent ids are sent as 0.
            val mediaId: Int = bundle.getInt("media_id")
            val seasonId: Int = bundle.getInt("season_id")
            val capiContents = try {
                networkService.getEpisodes(
                    mediaId,
                    seasonId,
                    mutableMapOf(
                        "type" to "episode",
                        "\$lang" to uiLanguage.toBrandConfigLanguage()
                    )
                )
            } catch (e: Exception) {
                // A network failure ends the coroutine and posts no result.
                return@launch
            }
            try {
                capiContents?.let { contents ->
                    pluginCallback.onResult(
                        Bundle().apply {
                            // When items is null, an empty Bundle is still delivered to the
                            // callback.
                            contents.items?.let {
                                putSerializable(
                                    "season_info",
                                    Info.Season(
                                        SeasonInfo(
                                            bundle.getString(AnalyticsEvent.Bundle.SEASON, ""),
                                            it.map {
                                                // A missing or non-numeric video_id throws here, and
                                                // the outer catch then drops the whole result.
                                                it.toEpisodeInfo(
                                                    nowPlayingId = requireNotNull(bundle.getString("video_id")).toInt()
                                                )
                                            }
                                        )
                                    )
                                )
                            }
                        },
                        this@EpisodesVidiPlugin
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun CapiContent.toEpisodeInfo(
        nowPlayingId: Int
    ): EpisodeInfo {
        // The fourth argument is true only for the episode whose id matches nowPlayingId. The
        // fifth is true only when authentication is required and the user is logged out; for
        // example, required with userLoggedIn false gives true.
        return EpisodeInfo(
            id,
            episode,
            name,
            nowPlayingId == id,
            authentication.is_required && !userLoggedIn
        )
    }

    override fun onEpisodeClick(episodeId: Int) {
        // Clicking an episode starts a new session, so its playing event loads the list again.
        sessionStarted = false
    }
}
