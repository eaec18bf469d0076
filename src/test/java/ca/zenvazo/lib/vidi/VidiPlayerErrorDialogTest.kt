package ca.zenvazo.lib.vidi

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.vidi.config.PlayRequest
import ca.zenvazo.lib.vidi.view.FullScreenVideoActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * A failed metadata call in the full-screen player shows the content API's message in a dialog
 * whose retry button replays the last play request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VidiPlayerErrorDialogTest {

    @Volatile
    private var contentCalls = 0

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl?.encodedPath.orEmpty()
                val body = when {
                    path == "/config.json" -> return MockResponse().setResponseCode(503)
                    path.endsWith("/contents/5") && ++contentCalls == 1 ->
                        return MockResponse().setResponseCode(503).setBody("""{"code":"503.2","message":"Content service busy"}""")
                    path.endsWith("/manifest.mpd") -> "<MPD/>"
                    path.endsWith("/manifest.vtt") -> ""
                    path.endsWith("/constraints") -> "{}"
                    path.endsWith("/contentPackages/7") -> """{"Id":7,"Duration":1200,"ManifestHost":"localhost"}"""
                    path.endsWith("/contentPackages") -> """{"Items":[{"Id":7,"Name":"English"}]}"""
                    path.endsWith("/contents/5") -> """{"Id":5,"Name":"Pilot","Type":"movie"}"""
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

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theErrorDialogsRetryReplaysThePlayRequest() {
        val application = RuntimeEnvironment.getApplication()
        var ready = false
        var started = -1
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
        idleUntil { ready }

        player.playVideo(PlayRequest.Builder().setContentId(5).build())
        Robolectric.buildActivity(FullScreenVideoActivity::class.java, shadowOf(application).nextStartedActivity).setup()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Content service busy", shadowOf(dialog).message)
        val retry = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Retry", retry.text)
        retry.performClick()
        idleUntil { started == 5 }

        assertEquals(2, contentCalls)
        assertEquals(5, started)
    }
}
