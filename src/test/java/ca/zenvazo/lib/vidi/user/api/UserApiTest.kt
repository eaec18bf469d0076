package ca.zenvazo.lib.vidi.user.api

import android.app.Application
import backend.BackendStandIn
import backend.StandInClient
import bond.await
import bond.awaitFailure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.capi.packages.CapiContentPackage

/** The vidi player's concurrency heartbeats, through its user client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserApiTest {

    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aStreamBeyondTheAccountsLimitIsRefused() {
        val jwt = StandInClient(backend.baseUrl).signIn()["access_token"].asString
        val api = UserApi(backend.baseUrl, "awl_atexace", "android")
        // Episode 1111 in its one content package (11111); the account may stream on two devices at once.
        val beat = { device: String -> { l: zenvazo.network.AbstractNetworkRequestListener<CapiContentPackage.Constraints> -> api.postHeartbeat(1111, 11111, jwt, device, l) } }

        await(beat("phone"))
        await(beat("tablet"))
        await(beat("phone"))

        assertEquals(403, awaitFailure(beat("laptop")))
    }
}
