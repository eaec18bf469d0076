package awl.application

import awl.vidi.VidiHandler
import backend.BackendStandIn
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import start.StartApp

/**
 * Each test's backend stand-in, on the port of env/environments.json, with the player's ad server pointed at it, and the
 * app's content providers, as the start has them; the player a test leaves playing is released after it, as its screen's
 * end would, so that each play builds its own.
 */
class PhoneBackend : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT)
        System.setProperty("vidi.ima_ad_server", backend.baseUrl + "/ads")
        StartApp.installProviders(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        runCatching { VidiHandler.getInstance().release() }
        backend.stop()
    }
}
