/*
 * Posts playback bookmarks from analytics events to a recommendation service. initialize registers
 * with the analytics manager and reads the poll interval on a single background thread.
 * onEventPosted then throttles heartbeats with pollInterval and lastSentMillis, and passes each
 * event it keeps to sendBookmark. sendBookmark queues an HTTP POST on that same thread, so an
 * interval read queued first finishes before any bookmark is posted. release unregisters, drops
 * the callback and shuts the thread down; any bookmark after that is dropped.
 */
package ca.zenvazo.lib.vidi.plugin

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.reco.model.DynamicBookmark
import ca.zenvazo.lib.vidi.reco.toBookmark
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import zenvazo.log.Log

/**
 * Bookmarks the playback position with the recommendation service: at most once per poll
 * interval while playing, and once more at pause, end and close. The interval is the larger of
 * [minPollInterval] and the service's global interval (read from [recoIntervalUrl]), in seconds.
 * A 401 answer is reported to the callback as "video_player_error".
 */
class RecoVidiPlugin(
    private var jwt: String?,
    private val recoUrl: String?,
    private val recoIntervalUrl: String?,
    private val destination: String,
    private val isDownloaded: Boolean,
    private val activity: Activity?,
    private val promptTime: Int,
    private val minPollInterval: Int
) : VidiPlugin, AnalyticsComponent {

    private val log = Log.getInstance(RecoVidiPlugin::class.java.simpleName)
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private var callback: VidiPlugin.Callback? = null

    @Volatile
    private var pollInterval = minPollInterval
    private var lastSentMillis = 0L

    override fun initialize() {
        AnalyticsManagerProvider.getInstance().addAnalyticsComponent(this)
        val intervalUrl = recoIntervalUrl
        if (!intervalUrl.isNullOrBlank() && !isDownloaded) {
            executor.execute {
                try {
                    client.newCall(Request.Builder().url(intervalUrl).build()).execute().use { response ->
                        val body = response.body?.string()
                        if (response.isSuccessful && body != null) {
                            val interval = Gson().fromJson(body, DynamicBookmark::class.java).interval
                            // Never below the floor: with minPollInterval 30, a service interval
                            // of 10 gives 30 and one of 60 gives 60.
                            pollInterval = maxOf(minPollInterval, interval)
                        }
                    }
                } catch (e: Exception) {
                    log.w("Bookmark interval not read: ${e.message}")
                }
            }
        }
    }

    override fun release() {
        AnalyticsManagerProvider.getInstance().removeAnalyticsComponent(this)
        callback = null
        // Posts already queued still run; later sendBookmark calls see isShutdown and return.
        executor.shutdown()
    }

    override fun refresh(extras: Bundle?) {
        // Only a present "jwt" replaces the token; posts already queued keep the one they
        // captured.
        extras?.getString("jwt")?.let { jwt = it }
    }

    override fun setCallback(callback: VidiPlugin.Callback?) {
        this.callback = callback
    }

    override fun getSupportedEvents(): List<String> = listOf(
        "video_player_heartbeat",
        "video_player_state_paused",
        "video_player_state_ended",
        "video_player_destroyed"
    )

    override fun onEventPosted(event: AnalyticsEvent) {
        val now = System.currentTimeMillis()
        // Only heartbeats are throttled; pause, end and destroy always send and restart the
        // window. With pollInterval 30 and the last send at 0 ms, a heartbeat 20000 ms later
        // returns here and one 31000 ms later is sent. The first heartbeat passes, as
        // lastSentMillis starts at 0.
        if (event.name == "video_player_heartbeat" && now - lastSentMillis < pollInterval * 1000L) {
            return
        }
        lastSentMillis = now
        sendBookmark(event.bundle)
    }

    private fun sendBookmark(bundle: Bundle) {
        // Trailing slashes are trimmed so a base ending in "/" doesn't yield "//bookmark"; a null
        // recoUrl sends nothing.
        val url = recoUrl?.let { it.trimEnd('/') + "/bookmark/v1" } ?: return
        val bookmark = bundle.toBookmark().apply {
            // Inside apply, destination is the bookmark's own, so the bundle's value wins and the
            // plugin's only fills a gap.
            if (destination.isNullOrEmpty()) destination = this@RecoVidiPlugin.destination
        }
        val token = jwt
        if (executor.isShutdown) return
        executor.execute {
            val request = Request.Builder()
                .url(url)
                .apply { if (token != null) header("Authorization", "Bearer $token") }
                .post(Gson().toJson(bookmark).toRequestBody("application/json".toMediaType()))
                .build()
            try {
                client.newCall(request).execute().use { response ->
                    if (response.code == 401) {
                        // The callback is read on the main thread when this runs, so after release
                        // a late 401 reaches no one.
                        Handler(Looper.getMainLooper()).post {
                            callback?.onResult(Bundle().apply { putInt("video_player_error", 401) }, this)
                        }
                    }
                }
            } catch (e: IOException) {
                log.w("Bookmark not sent: ${e.message}")
            }
        }
    }
}
