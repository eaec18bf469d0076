/*
 * Merges two HTTP backoff policy configurations with the same rule as the float merge: for each of
 * the ten properties it sets, a non-null value in other overrides the receiver's value.
 */
package ca.zenvazo.jasper.api.config.models

fun JasperBrandPlayerHttpBackoffPolicyConfiguration?.mergeWith(
    other: JasperBrandPlayerHttpBackoffPolicyConfiguration,
) = if (this == null) {
    other
} else {
    // Builds a new instance instead of changing either input, and resolves each flag and timing
    // value on its own; for example, other.maximumNumberOfRetries 5 over receiver 3 gives 5, while
    // null gives 3.
    JasperBrandPlayerHttpBackoffPolicyConfiguration(
        enabledForInitialPlayback = other.enabledForInitialPlayback ?: enabledForInitialPlayback,
        enabledForUpNext = other.enabledForUpNext ?: enabledForUpNext,
        enabledForEpisodeSelector = other.enabledForEpisodeSelector ?: enabledForEpisodeSelector,
        enabledForRelatedContent = other.enabledForRelatedContent ?: enabledForRelatedContent,
        enabledForLiveSchedule = other.enabledForLiveSchedule ?: enabledForLiveSchedule,
        enabledForBookmark = other.enabledForBookmark ?: enabledForBookmark,
        initialIntervalInMilliseconds = other.initialIntervalInMilliseconds ?: initialIntervalInMilliseconds,
        maximumIntervalInMilliseconds = other.maximumIntervalInMilliseconds ?: maximumIntervalInMilliseconds,
        retryIntervalInMilliseconds = other.retryIntervalInMilliseconds ?: retryIntervalInMilliseconds,
        maximumNumberOfRetries = other.maximumNumberOfRetries ?: maximumNumberOfRetries,
    )
}
