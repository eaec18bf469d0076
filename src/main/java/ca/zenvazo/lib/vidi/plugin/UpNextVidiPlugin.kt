/*
 * Watches the shared analytics stream for player heartbeats and, once playback reaches the up-next
 * prompt time, fetches the next video through NetworkService in the given scope. The callback
 * receives a Bundle holding an UpNextInfo and the parcelable metadata, or null when nothing comes
 * back. initialize registers the listener and release removes it. Only one fetch starts each time
 * playback passes the prompt time, and seeking back re-arms it.
 */
package ca.zenvazo.lib.vidi.plugin

import android.os.Bundle
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.metadata.UpnextVideoMetadata
import ca.zenvazo.lib.vidi.player.metadata.PromptInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import zenvazo.log.Log
import ca.zenvazo.lib.vidi.video.NetworkService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpNextVidiPlugin(
    private val upNextPromptInfo: PromptInfo,
    private val contentLanguage: Language,
    private val scope: CoroutineScope,
    private val networkService: NetworkService
) : VidiPlugin {
    /**
     * Read only inside the fetch coroutine; if it is still unset there, the access throws, lands
     * in the catch and re-arms fetching.
     */
    private lateinit var pluginCallback: VidiPlugin.Callback

    private val analyticsListener: AnalyticsComponent = CustomAnalyticsListener()

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(analyticsListener)
        log.d("upnext plugin. initialize")
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(analyticsListener)
    }

    override fun refresh(extras: Bundle) {
    }

    override fun setCallback(callback: VidiPlugin.Callback) {
        pluginCallback = callback
    }

    inner class CustomAnalyticsListener :
        AnalyticsComponent {
        /**
         * -1 means not yet loaded; the first event copies the prompt time in.
         */
        var upNextStartTime = -1
        /**
         * Gate that lets the heartbeats after the prompt time start one fetch instead of one per
         * heartbeat.
         */
        var shouldFetchUpNextContent = true

        /**
         * Serializes event handling on this listener so the flag reads and writes of one event
         * aren't interleaved with another's.
         */
        @Synchronized
        override fun onEventPosted(event: AnalyticsEvent) {
            log.d("upnext plugin. onEventPosted " + event.bundle)
            val bundle = event.bundle ?: return
            // A missing value gives -1, which with a nonnegative prompt time only re-arms the gate
            // below and never triggers a fetch.
            val elapsedTime = bundle.getLong("elapsed_time", -1)
            if (upNextStartTime == -1) {
                upNextStartTime = upNextPromptInfo.promptTime
            }
            // Any event at or before the prompt re-arms the gate; with prompt 600, a seek back to
            // 300 allows a new fetch once a heartbeat reaches 600 again.
            if (elapsedTime <= upNextStartTime) {
                shouldFetchUpNextContent = true
            }
            if ("video_player_heartbeat" == event.name) {
                log.d("upnext plugin. onHeartbeat: $elapsedTime - $upNextStartTime - $shouldFetchUpNextContent")
                // Needs both a heartbeat at or past the prompt and an armed gate; with prompt 600,
                // a heartbeat at 610 starts the fetch and one at 620 does not.
                if (elapsedTime >= upNextStartTime && shouldFetchUpNextContent) {
                    log.d("upnext plugin. onHeartbeat")
                    scope.launch {
                        try {
                            // A missing id throws here and is handled by the catch below.
                            val contentId = bundle.getString("video_id")!!
                            val language = contentLanguage.toBrandConfigLanguage()
                            val nextContent = networkService.getUpNextContent(contentId, language)
                            if (nextContent != null) {
                                log.d("up next call onSuccess")
                                val id: Int =
                                    nextContent.id
                                val upNext = UpnextVideoMetadata(nextContent)
                                // The caller gets the summary under the upnextinfo key and the
                                // full metadata under VideoMetadata's simple class name.
                                pluginCallback.onResult(Bundle().apply {
                                    putSerializable(
                                        "ca.zenvazo.lib.vidi.upnextinfo",
                                        UpNextInfo(
                                            id,
                                            upNext.showName,
                                            upNext.season,
                                            upNext.episode,
                                            upNext.episodeName
                                        )
                                    )
                                    putParcelable(
                                        VideoMetadata::class.java.simpleName,
                                        upNext
                                    )
                                }, this@UpNextVidiPlugin)
                            } else {
                                pluginCallback.onResult(null, this@UpNextVidiPlugin)
                                log.e("up next call onFailure")
                            }
                        } catch (t: Exception) {
                            // allow another fetch attempt on the next heartbeat
                            shouldFetchUpNextContent = true
                        }
                    }
                    // Cleared right after launching, so later heartbeats skip fetching until an
                    // earlier position or a failure re-arms it.
                    shouldFetchUpNextContent = false
                }
            }
        }

        /**
         * Ended events reach onEventPosted too, but only heartbeats can start a fetch.
         */
        override fun getSupportedEvents(): List<String> {
            return listOf(
                "video_player_heartbeat",
                "video_player_state_ended"
            )
        }
    }

    companion object {
        private val log = Log.getInstance(VidiPlugin::class.java.simpleName)
    }
}
