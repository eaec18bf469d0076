package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Which requests retry with a backoff and how. A missing flag counts as disabled, and a missing
 * interval or count takes the caller's default.
 */
@Serializable
data class JasperBrandPlayerHttpBackoffPolicyConfiguration(
    val enabledForInitialPlayback: Boolean? = null,
    val enabledForUpNext: Boolean? = null,
    val enabledForEpisodeSelector: Boolean? = null,
    val enabledForRelatedContent: Boolean? = null,
    val enabledForLiveSchedule: Boolean? = null,
    val enabledForBookmark: Boolean? = null,
    val initialIntervalInMilliseconds: Int? = null,
    val maximumIntervalInMilliseconds: Int? = null,
    val retryIntervalInMilliseconds: Int? = null,
    val maximumNumberOfRetries: Int? = null,
) {
    companion object {
        val DEFAULT = JasperBrandPlayerHttpBackoffPolicyConfiguration()
    }
}
