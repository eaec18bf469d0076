package ca.zenvazo.lib.bond.api.capi

import android.app.Application
import android.net.Uri
import backend.BackendStandIn
import bond.await
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import zenvazo.network.NetworkConfig

/** A live channel's schedule, through the content API client against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CapiApiClientTest {

    /**
     * Started as the instance is created. JUnit makes one instance per test method, so each test
     * gets its own backend, and tearDown stops it.
     */
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun channelScheduleCoversTheAskedTimeWindow() {
        val config = NetworkConfig.Builder().setBaseUri(Uri.parse(backend.baseUrl)).build()
        val client = CapiApiClient(BondProvider(BondNetworkConfigProvider(config, config, config, config, config), BondApiAuthManager()))

        val schedules = await<CapiChannelAffiliateSchedules> {
            client.getChannelAffiliateSchedules("awl_atexace", "awl1", "2026-01-05T01:00:00Z", "2026-01-05T03:30:00Z", it)
        }.body()!!

        // The window from 01:00 to 03:30 gives three programmes on awl1, and the first starts
        // exactly at the window's start.
        assertEquals(listOf("Heures de bureau", "La longue route du nord", "Nouvelles du matin"), schedules.items.map { it.title })
        assertEquals("2026-01-05T01:00:00Z", schedules.items.first().startTime)

        // The other channel, at the same hours: its own programmes, under ids of their own.
        val other = await<CapiChannelAffiliateSchedules> {
            client.getChannelAffiliateSchedules("awl_atexace", "awl2", "2026-01-05T01:00:00Z", "2026-01-05T03:30:00Z", it)
        }.body()!!
        assertEquals("Lumières du port", other.items.first().title)
        // An empty intersection means that no programme id is shared between the two channels.
        assertEquals(emptySet<Int>(), schedules.items.map { it.id }.intersect(other.items.map { it.id }.toSet()))
    }
}
