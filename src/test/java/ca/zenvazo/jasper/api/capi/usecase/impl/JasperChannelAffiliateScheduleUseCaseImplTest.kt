/*
 * Holds a fixed schedules repository, also used by the live schedule test, and checks how the
 * affiliate schedule use case picks the affiliate code it asks schedules for. The use case uses a
 * given affiliate code directly or looks the affiliate up in the repository's list; askedCodes
 * shows which code reached getSchedulesForChannelAffiliate. firstValue reads a publisher's first
 * value without waiting.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.models.JasperCapiListResponse
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.JasperChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.repositories.SchedulesRepository
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.junit.Assert.assertEquals
import org.junit.Test
import org.reactivestreams.Publisher

/** A schedules repository answering from fixed affiliates and programs, recording the affiliate codes asked for. */
internal class FixedSchedulesRepository(
    private val affiliates: List<JasperChannelAffiliate>,
    private val schedules: List<JasperChannelAffiliateSchedule>,
    private val failing: Boolean = false
) : SchedulesRepository {
    /**
     * Codes in call order; affiliate lookups are not recorded.
     */
    val askedCodes = mutableListOf<String>()

    /**
     * Resolves with every affiliate, whatever channel code is passed.
     */
    override fun getChannelAffiliates(channelCode: String, destination: String, include: String?) =
        Promise.resolve(JasperCapiListResponse(affiliates, "ChannelAffiliate"))

    override fun getSchedulesForChannelAffiliate(
        channelCode: String, destination: String, startTime: String, endTime: String, include: String?
    ): Promise<JasperCapiListResponse<JasperChannelAffiliateSchedule>> {
        askedCodes += channelCode
        // failing rejects only the schedule request, not the affiliate lookup.
        return if (failing) Promise.reject(IllegalStateException("down")) else Promise.resolve(JasperCapiListResponse(schedules, "ChannelAffiliateSchedule"))
    }
}

/**
 * Returns a value only if the promise resolves before this returns; a later or rejected result
 * leaves null.
 */
internal fun <T> Publisher<T>.firstValue(): T? {
    var value: T? = null
    Promise.from(this).onSuccess { value = it }
    return value
}

class JasperChannelAffiliateScheduleUseCaseImplTest {

    private val news = JasperChannelAffiliateSchedule(name = "News", startTime = "2026-01-01T10:00:00Z", endTime = "2026-01-01T11:00:00Z")

    /**
     * Passes brand channel and content id 42; a null affiliateCode makes the use case look the
     * affiliate up.
     */
    private fun schedules(repository: FixedSchedulesRepository, affiliateCode: String? = null) =
        JasperChannelAffiliateScheduleUseCaseImpl(repository)
            .schedulesForChannelAffiliate(affiliateCode, "CTV", "42", "ctv_atv", "2026-01-01T06:00:00Z", "2026-01-01T22:00:00Z")
            .firstValue()

    @Test
    fun theAffiliateIsFoundByBrandChannelOrContentUnlessItsCodeIsKnown() {
        // "OTHER" matches nothing, while "ctv" matches the brand "CTV" despite the case
        // difference.
        val byChannel = FixedSchedulesRepository(listOf(JasperChannelAffiliate(code = "OTHER"), JasperChannelAffiliate(code = "ctv")), listOf(news))
        assertEquals(listOf(news), schedules(byChannel))
        assertEquals(listOf("ctv"), byChannel.askedCodes)

        // The code does not match the brand, but the affiliate's content id equals the 42 passed
        // in.
        val byContent = FixedSchedulesRepository(listOf(JasperChannelAffiliate(code = "CTVE", content = JasperChannelAffiliate.Content("42"))), listOf(news))
        schedules(byContent)
        assertEquals(listOf("CTVE"), byContent.askedCodes)

        // A known code skips the lookup, so the empty affiliate list does not matter.
        val known = FixedSchedulesRepository(emptyList(), listOf(news))
        schedules(known, affiliateCode = "CTV2")
        assertEquals(listOf("CTV2"), known.askedCodes)
    }

    @Test
    fun noAffiliateOrAFailedRequestGivesNoSchedule() {
        // An affiliate matching neither brand nor content, and a rejected schedule request, both
        // give an empty list rather than null.
        assertEquals(emptyList<JasperChannelAffiliateSchedule>(), schedules(FixedSchedulesRepository(listOf(JasperChannelAffiliate(code = "CP24")), listOf(news))))
        assertEquals(emptyList<JasperChannelAffiliateSchedule>(), schedules(FixedSchedulesRepository(listOf(JasperChannelAffiliate(code = "CTV")), listOf(news), failing = true)))
    }
}
