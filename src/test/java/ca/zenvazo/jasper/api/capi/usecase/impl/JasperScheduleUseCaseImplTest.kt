/*
 * Checks which program the live schedule use case reports as on air, built on the affiliate
 * schedule use case and the fixed repository from the affiliate test. Two back-to-back programs,
 * 10:00–11:00 and 11:00–13:00, are served for one affiliate; onAir asks at a single instant and
 * unwraps the first emitted value.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.JasperLiveSchedule
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import com.dralanor.trikot.streams.reactive.just
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class JasperScheduleUseCaseImplTest {

    private val news = JasperChannelAffiliateSchedule(
        name = "News", title = "The evening news", startTime = "2026-01-01T10:00:00Z", endTime = "2026-01-01T11:00:00Z"
    )
    private val movie = JasperChannelAffiliateSchedule(name = "Movie", startTime = "2026-01-01T11:00:00Z", endTime = "2026-01-01T13:00:00Z")
    /**
     * The sole affiliate's code matches the brand channel passed in onAir.
     */
    private val repository = FixedSchedulesRepository(listOf(JasperChannelAffiliate(code = "CTV")), listOf(news, movie))

    /**
     * Null when nothing is emitted or the emitted wrapper holds no schedule.
     */
    private fun onAir(at: String, titleLabel: String? = null): JasperLiveSchedule? =
        JasperScheduleUseCaseImpl(JasperChannelAffiliateScheduleUseCaseImpl(repository))
            .fetchLiveSchedule(
                brandChannel = "CTV",
                destinationCode = "ctv_atv",
                channelCode = null,
                contentId = "42",
                currentTime = just(Instant.parse(at)),
                liveScheduleConfiguration = JasperBrandPlayerLiveScheduleConfiguration(titleLabel = titleLabel)
            ).firstValue()?.value

    @Test
    fun theProgramOnAirIsTheOneWhoseSpanHoldsTheTime() {
        // a program's end is excluded, so at 11:00 the next one is on air
        assertEquals("Movie", onAir("2026-01-01T11:00:00Z")?.configurableTitleOrName)
        assertEquals(Instant.parse("2026-01-01T13:00:00Z"), onAir("2026-01-01T11:00:00Z")?.endTime)
        // the brand's title label picks the program's title over its name
        assertEquals("The evening news", onAir("2026-01-01T10:00:00Z", titleLabel = "title")?.configurableTitleOrName)
        // 13:30 falls after the last program ends, so nothing is on air.
        assertNull(onAir("2026-01-01T13:30:00Z"))
    }
}
