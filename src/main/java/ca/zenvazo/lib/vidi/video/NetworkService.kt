package ca.zenvazo.lib.vidi.video

import ca.zenvazo.lib.vidi.capi.affiliates.CapiChannelAffiliateSchedules
import ca.zenvazo.lib.vidi.capi.contents.CapiContent
import ca.zenvazo.lib.vidi.capi.contents.CapiContents
import ca.zenvazo.lib.vidi.capi.packages.CapiContentPackage

/**
 * All calls suspend and must run inside a coroutine. Only metadata fetching wraps its outcome in
 * MetadataResult; the others return parsed objects directly.
 */
internal interface NetworkService {
    suspend fun fetchVideoMetadata(contentId: Int? = null, authParamsMap: Map<String, String>? = null): MetadataResult

    suspend fun getEpisodes(mediaId: Int, seasonId: Int, filters: Map<String, String>): CapiContents

    suspend fun getLiveChannelSchedule(
        channelName: String,
        startTime: String,
        endTime: String,
        isBond: Boolean,
        channelAffiliateCode: String?,
        capiChannelName: String,
    ): CapiChannelAffiliateSchedules

    suspend fun getUpNextContent(contentId: String, language: String): CapiContent

    suspend fun getCapiConstraints(): CapiContentPackage.Constraints
}
