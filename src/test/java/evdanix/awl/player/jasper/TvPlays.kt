package evdanix.awl.player.jasper

import android.app.Activity
import android.os.Looper
import backend.BackendStandIn
import backend.StandInClient
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperKorePlayerInstanceListener
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import evdanix.awl.player.R
import evdanix.awl.tv.AwlTvApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.tv.TvStart

/** Signs the test account in on the TV, subscribed to NOOVO, its tokens given to the session as the activation does: the access token. */
internal fun signInOnTv(backend: BackendStandIn): String {
    val app = RuntimeEnvironment.getApplication() as AwlTvApplication
    StartApp.installProviders(app)
    TvStart.decodesAac()
    backend.grantSubscription("test@example.com", "NOOVO")
    val profile = StandInClient(backend.baseUrl).signIn()
    app.sessionManager.setAuthInfo(profile["access_token"].asString, profile["refresh_token"].asString)
    return profile["access_token"].asString
}

/** Starts the player from a TV screen, as the details and live rows do, [listener] hearing it, and waits for [done]. */
internal fun play(contentId: Int, players: JasperKorePlayerInstanceListener, listener: JasperPlayerEventListener, done: () -> Boolean): JasperTvPlayerView {
    JasperBootstrap.korePlayerInstanceListener = players
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    JasperPlaybackHandler().play(host, contentId)
    val intent = shadowOf(host).nextStartedActivityForResult.intent
    assertEquals(JasperPlayerStreamingActivity::class.java.name, intent.component?.className)

    val player = Robolectric.buildActivity(JasperPlayerStreamingActivity::class.java, intent).setup().get()
    val view: JasperTvPlayerView = player.findViewById(R.id.jasperPlayerView)
    view.addPlayerEventListener(listener)
    idleUntil(done)
    return view
}

/** Runs the main looper while the player works on its own threads, until [done] or 15 s. */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
