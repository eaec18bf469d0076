package backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ContentApiTest {

    private val server = BackendStandIn.start()
    private val client = StandInClient(server.baseUrl)

    @After
    fun stop() = server.stop()

    @Test
    fun scheduleListsTheChannelProgramsOverlappingTheAskedWindow() {
        // awl1 repeats News 60 min, Office Hours 30 min, The Long Road North 90 min from midnight UTC.
        val items = client.json("GET", "/destinations/awl_atexace/platforms/atexace/channelAffiliates/awl1/schedules" +
            "?StartTime=2024-03-01T01:10:00Z&EndTime=2024-03-01T03:30:00Z&\$include=%5Bdetails%5D&\$lang=en").asJsonObject["Items"].asJsonArray.map { it.asJsonObject }

        assertEquals(listOf("Office Hours", "The Long Road North", "Morning News"), items.map { it["Title"].asString })
        assertEquals(listOf("2024-03-01T01:00:00Z", "2024-03-01T01:30:00Z", "2024-03-01T03:00:00Z"), items.map { it["StartTime"].asString })
        assertEquals(404, client.send("GET", "/destinations/awl_atexace/platforms/atexace/channelAffiliates/nope/schedules").first)
    }
}
