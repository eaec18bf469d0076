/*
 * Declares the suspending network calls the video layer uses: metadata lookup, episodes of a
 * season, a live channel schedule between two times, up-next content and content constraints. All
 * but the metadata call have nullable result types. The metadata call instead yields a
 * MetadataResult, of which MetadataSuccess is one case.
 */
package ca.zenvazo.lib.vidi.video

import zenvazo.capi.affiliates.CapiChannelAffiliateSchedules
import zenvazo.capi.contents.CapiContent
import zenvazo.capi.contents.CapiContents
import zenvazo.capi.packages.CapiContentPackage

internal interface NetworkService {
    suspend fun fetchVideoMetadata(contentId: Int? = null, authParamsMap: Map<String, String>? = null): MetadataResult

    suspend fun getEpisodes(mediaId: Int, seasonId: Int, filters: Map<String, String>): CapiContents?

    suspend fun getLiveChannelSchedule(
        channelName: String,
        startTime: String,
        endTime: String,
        isBond: Boolean,
        channelAffiliateCode: String?,
        capiChannelName: String?,
    ): CapiChannelAffiliateSchedules?

    suspend fun getUpNextContent(contentId: String, language: String): CapiContent?

    suspend fun getCapiConstraints(): CapiContentPackage.Constraints?
}
