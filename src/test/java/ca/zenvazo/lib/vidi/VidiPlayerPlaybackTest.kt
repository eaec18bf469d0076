/*
 * Plays content through the player against one MockWebServer whose dispatcher answers by path. The
 * brand config always fails, and content 5 fails for its first contentFailures calls before
 * returning episode metadata. Package, manifest, subtitle and constraint calls get minimal bodies.
 * readyPlayer builds the player on that server and waits for its ready event. Each test then
 * issues a play request, builds the full-screen activity from the intent the player started, and
 * waits until the started field is set. The data source test uses the server only to read the
 * six-byte manifest.
 */
package ca.zenvazo.lib.vidi

import android.app.Application
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.View
import awl.application.PhoneSignedIn.Companion.first
import awl.application.vidi.VidiPlayerStyle
import bond.idleUntil
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.player.utils.ExoPlayerDataSource
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSpec
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The streaming job: a play request without an activity opens the full-screen player, whose
 * view the player attaches to and which builds its ExoPlayer view; the metadata comes from the
 * content API and playback of that content starts. A failed metadata call shows the content API's
 * message in a dialog whose retry button replays the last play request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VidiPlayerPlaybackTest {

    /**
     * Incremented on the server's dispatcher thread and read on the test thread.
     */
    @Volatile
    private var contentCalls = 0
    /**
     * How many content calls fail before metadata is served; 0, the default, means none.
     */
    private var contentFailures = 0
    /**
     * Stays -1 until onVideoPlaybackStart reports a content id.
     */
    private var started = -1

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath.orEmpty()
                val body = when {
                    // Every config fetch fails, so reaching onReadyToPlay in readyPlayer does not
                    // depend on a fetched config.
                    path == "/config.json" -> return MockResponse().setResponseCode(503)
                    // ++contentCalls runs only for content 5 paths, because of the short-circuit
                    // &&. With contentFailures = 1, the first call gets the 503 with a content API
                    // message, and the second falls through to the metadata below.
                    path.endsWith("/contents/5") && ++contentCalls <= contentFailures ->
                        return MockResponse().setResponseCode(503).setBody("""{"code":"503.2","message":"Content service busy"}""")
                    // Six bytes, which is the count the bandwidth test expects in its single
                    // sample.
                    path.endsWith("/manifest.mpd") -> "<MPD/>"
                    path.endsWith("/manifest.vtt") -> ""
                    path.endsWith("/constraints") -> "{}"
                    // Package 7 is the only package listed for the content, so it is the one
                    // fetched before playback.
                    path.endsWith("/contentPackages/7") -> """{"Id":7,"Duration":1200,"ManifestHost":"localhost"}"""
                    path.endsWith("/contentPackages") -> """{"Items":[{"Id":7,"Name":"English"}]}"""
                    // Reached only once the failures are used up, because the failing branch above
                    // is checked first.
                    path.endsWith("/contents/5") ->
                        """{"Id":5,"Name":"Pilot","Type":"episode","Episode":1,"Season":{"Id":2,"Number":1},"Media":{"Id":3,"Name":"The Show","Type":"series"}}"""
                    path == "/destinations/crave_plus" -> """{"Channel":"crave_plus"}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                return MockResponse().setBody(body)
            }
        }
        start()
    }

    @After
    fun tearDown() = server.shutdown()

    /** A player on the mock server, ready to play (its brand configuration loaded). */
    private fun readyPlayer(): VidiPlayer {
        val application = RuntimeEnvironment.getApplication()
        // the player's style, which the manifest names, reads the application the app's start hands it
        VidiPlayerStyle.setApplication(application)
        var ready = false
        val player = VidiPlayer(
            VidiConfiguration(
                baseUrl = server.url("/").toString(),
                destination = "crave_plus",
                brand = Brand.CRAVE,
                brandConfigUrl = server.url("/config.json").toString()
            ),
            application
        )
        player.addListener(object : VidiPlayer.EventListener {
            override fun onReadyToPlay() {
                ready = true
            }

            override fun onVideoPlaybackStart(contentId: Int) {
                started = contentId
            }
        })
        // Blocks until onReadyToPlay, so the play request is not sent before the player is ready.
        idleUntil { ready }
        return player
    }

    @Test
    fun aStreamPlaysInTheFullScreenPlayer() {
        val application = RuntimeEnvironment.getApplication()
        val player = readyPlayer()
        player.playVideo(PlayRequest.Builder().setContentId(5).build())
        // Robolectric records the started intent without launching it, so the test builds the
        // activity from that intent.
        val intent = shadowOf(application).nextStartedActivity
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        idleUntil { started == 5 }

        assertEquals(5, started)
        assertEquals(View.GONE, activity.progressDialog.visibility)
        assertNotNull(activity.window.decorView.first(PlayerView::class.java))
        // Drains every request recorded so far, in arrival order, to look for the package call.
        val paths = List(server.requestCount) { server.takeRequest().requestUrl?.encodedPath }
        assertTrue(paths.contains("/destinations/crave_plus/platforms/android/contents/5/contentPackages/7"))
    }

    @Test
    fun aRequestWithoutAnActivityPlaysFromItsLastPosition() {
        val application = RuntimeEnvironment.getApplication()
        // A position of 600 is expected back as 600000 ms on the player, so the request's position
        // is in seconds.
        readyPlayer().playVideo(PlayRequest.Builder().setContentId(5).setLastPlaybackPosition(600).build())
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, shadowOf(application).nextStartedActivity).setup().get()
        val player = { activity.window.decorView.first(PlayerView::class.java)?.player }
        // The position reads 0 until the requested one is applied, so the loop waits for it to
        // leave 0.
        idleUntil { (player()?.currentPosition ?: 0L) > 0L }

        assertEquals(600_000L, player()?.currentPosition)
    }

    @Test
    fun theDataSourcesTransfersReachItsBandwidthListeners() {
        val samples = mutableListOf<Long>()
        val dataSource = ExoPlayerDataSource(RuntimeEnvironment.getApplication(), "token")
        // Records the byte count of each transfer sample the data source reports.
        dataSource.addListener { _, bytes, _ -> samples += bytes }
        val source = dataSource.getDataSourceFactory("token").createDataSource()
        source.open(DataSpec(Uri.parse(server.url("/manifest.mpd").toString())))
        // Reads in 64-byte chunks until end of input; the six-byte body fits in one read.
        while (source.read(ByteArray(64), 0, 64) != C.RESULT_END_OF_INPUT) Unit
        ShadowSystemClock.advanceBy(Duration.ofMillis(50))
        source.close()
        // Runs pending main-looper tasks, which the assertion relies on for the sample to be
        // delivered.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one sample of 6 bytes, the whole body in one transfer.
        assertEquals(listOf(6L), samples)
    }

    @Test
    fun theErrorDialogsRetryReplaysThePlayRequest() {
        // The first content call fails and shows the dialog, so the call made by retry is the
        // second one and succeeds.
        contentFailures = 1
        val application = RuntimeEnvironment.getApplication()
        readyPlayer().playVideo(PlayRequest.Builder().setContentId(5).build())
        Robolectric.buildActivity(FullScreenVideoActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog shows the message field of the 503 body, not a generic text.
        assertEquals("Content service busy", shadowOf(dialog).message)
        val retry = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Retry", retry.text)
        retry.performClick()
        idleUntil { started == 5 }

        // Exactly two content calls: the failed one and the one that retry replayed.
        assertEquals(2, contentCalls)
        assertEquals(5, started)
    }
}
