/*
 * Builds the playback streaming-control settings from the brand configuration. It picks the live
 * or VOD error-strategy and buffering blocks, plus a base configuration whose web audio channel
 * count follows the audio codec context. Android values are checked against ranges and against
 * each other. Any value that is missing or fails a check is replaced by the same field from the
 * platform default configuration passed in. The private Int and Float comparison helpers drive
 * every check by returning null on failure, which the elvis operators then turn into the default.
 */
package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlBaseConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlErrorStrategyConfiguration
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom

/**
 * Each part is null when the matching block in the brand configuration was null, or, for the base
 * part, when no default applied.
 */
data class JasperStreamingControlConfiguration(
    val errorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val bufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null,
)

private const val STEREO_AUDIO_CHANNEL_COUNT = 2
private const val SURROUND_AUDIO_CHANNEL_COUNT = 6

/**
 * Only the blocks for the current stream kind are used. A block that is null stays null, a null
 * enabled flag becomes false, and only the android section is constrained; copy keeps the block's
 * other sections as they are.
 */
internal fun JasperBrandPlayerStreamingControlConfiguration.toStreamingControlConfiguration(
    isLive: Boolean,
    isSurroundSoundEnabled: Boolean,
    playbackSessionContextComingFrom: JasperPlaybackSessionContextComingFrom,
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperStreamingControlConfiguration {
    val baseConfiguration = getBaseConfiguration(
        baseConfiguration, isSurroundSoundEnabled, playbackSessionContextComingFrom
    )
    if (isLive) {
        return JasperStreamingControlConfiguration(
            liveErrorStrategyConfiguration?.copy(
                enabled = liveErrorStrategyConfiguration.enabled ?: false,
                android = liveErrorStrategyConfiguration.android?.applyConstraints(
                    defaultPlatformConfiguration
                )
            ),
            liveBufferingConfiguration?.copy(
                enabled = liveBufferingConfiguration.enabled ?: false,
                android = liveBufferingConfiguration.android?.applyConstraints(
                    defaultPlatformConfiguration
                )
            ),
            baseConfiguration
        )
    } else {
        return JasperStreamingControlConfiguration(
            vodErrorStrategyConfiguration?.copy(
                enabled = vodErrorStrategyConfiguration.enabled ?: false,
                android = vodErrorStrategyConfiguration.android?.applyConstraints(
                    defaultPlatformConfiguration
                )
            ),
            vodBufferingConfiguration?.copy(
                enabled = vodBufferingConfiguration.enabled ?: false,
                android = vodBufferingConfiguration.android?.applyConstraints(
                    defaultPlatformConfiguration
                )
            ),
            baseConfiguration
        )
    }
}

// Overrides the web audio channel count when an audio codec switch or surround sound requires it,
// falling back to the matching default configuration when none is provided.
private fun getBaseConfiguration(
    baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration?,
    isSurroundSoundEnabled: Boolean,
    playbackSessionContextComingFrom: JasperPlaybackSessionContextComingFrom
): JasperBrandPlayerStreamingControlBaseConfiguration? {
    // The codec-switch contexts are tested before the surround flag, so a switch to stereo gives 2
    // channels even when surround sound is enabled. When nothing matches, the base configuration
    // is returned untouched.
    val (audioChannelCount, defaultBaseConfiguration) = when {
        playbackSessionContextComingFrom == JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_STEREO -> STEREO_AUDIO_CHANNEL_COUNT to JasperBrandPlayerStreamingControlBaseConfiguration.STEREO_DEFAULT

        playbackSessionContextComingFrom == JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_SURROUND -> SURROUND_AUDIO_CHANNEL_COUNT to JasperBrandPlayerStreamingControlBaseConfiguration.SURROUND_SOUND_DEFAULT

        isSurroundSoundEnabled -> SURROUND_AUDIO_CHANNEL_COUNT to JasperBrandPlayerStreamingControlBaseConfiguration.SURROUND_SOUND_DEFAULT

        else -> null to null
    }
    if (audioChannelCount != null) {
        // The default is used only when no base configuration exists. A base configuration with no
        // web section is returned with web still null, not replaced.
        return baseConfiguration?.copy(
            web = baseConfiguration.web?.copy(
                preferredAudioChannelCount = audioChannelCount
            )
        ) ?: defaultBaseConfiguration
    }
    return baseConfiguration
}

private fun JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration.applyConstraints(
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration {
    // Each value must be zero or more. For example, a minimumNumberOfRetries of -1 takes the
    // default's retry count, while 0 is kept. A null default leaves the field null.
    return JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
        minimumNumberOfRetries = minimumNumberOfRetries?.greaterThanOrEqualOrNull(0)
            ?: defaultPlatformConfiguration.errorStrategyConfiguration?.android?.minimumNumberOfRetries,
        minimumDelayBetweenRetriesInMilliseconds = minimumDelayBetweenRetriesInMilliseconds?.greaterThanOrEqualOrNull(
            0
        ) ?: defaultPlatformConfiguration.errorStrategyConfiguration?.android?.minimumDelayBetweenRetriesInMilliseconds,
        connectionTimeoutInMilliseconds = connectionTimeoutInMilliseconds?.greaterThanOrEqualOrNull(
            0
        ) ?: defaultPlatformConfiguration.errorStrategyConfiguration?.android?.connectionTimeoutInMilliseconds,
        readTimeoutInMilliseconds = readTimeoutInMilliseconds?.greaterThanOrEqualOrNull(
            0
        ) ?: defaultPlatformConfiguration.errorStrategyConfiguration?.android?.readTimeoutInMilliseconds
    )
}

private fun JasperBrandPlayerStreamingControlAndroidBufferingConfiguration.applyConstraints(
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperBrandPlayerStreamingControlAndroidBufferingConfiguration {
    val defaultPlaybackConfiguration =
        defaultPlatformConfiguration.bufferingConfiguration?.android

    // The initial and rebuffer thresholds are bounded above by the configured minimum buffer, or
    // by the default's minimum when none is set. The configured value is used raw, before it is
    // itself validated.
    val bufferForInitialPlaybackDuration = bufferForInitialPlaybackInMilliseconds?.let {
        it.greaterThanOrEqualOrNull(0)
            ?.lessThanOrEqualOrNull(
                minimumBufferDurationInMilliseconds ?: defaultPlaybackConfiguration?.minimumBufferDurationInMilliseconds
            )
    } ?: defaultPlaybackConfiguration?.bufferForInitialPlaybackInMilliseconds

    val bufferForPlaybackAfterRebufferingDuration =
        bufferForPlaybackAfterRebufferingInMilliseconds?.let {
            it.greaterThanOrEqualOrNull(0)
                ?.lessThanOrEqualOrNull(
                    minimumBufferDurationInMilliseconds ?: defaultPlaybackConfiguration?.minimumBufferDurationInMilliseconds
                )
        } ?: defaultPlaybackConfiguration?.bufferForPlaybackAfterRebufferingInMilliseconds

    // Computed after the two thresholds because it must be at least both resolved values; if
    // either resolved to null, the chain yields null and the default minimum is used. Example:
    // minimum 2000, initial 2500, rebuffer 1000, default initial 1500. Initial 2500 exceeds 2000,
    // so it becomes 1500; rebuffer stays 1000; minimum 2000 passes both checks.
    val minimumBufferDuration = minimumBufferDurationInMilliseconds?.let {
        it.greaterThanOrEqualOrNull(0)
            ?.greaterThanOrEqualOrNull(bufferForInitialPlaybackDuration)
            ?.greaterThanOrEqualOrNull(bufferForPlaybackAfterRebufferingDuration)
    } ?: defaultPlaybackConfiguration?.minimumBufferDurationInMilliseconds

    // The fraction to live edge must lie in 0 to 1 inclusive. A NaN fails both comparisons and
    // falls back to the default.
    return JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
        bufferingFractionToLiveEdge = bufferingFractionToLiveEdge?.greaterThanOrEqualOrNull(0f)
            ?.lessThanOrEqualOrNull(1f)
            ?: defaultPlaybackConfiguration?.bufferingFractionToLiveEdge,
        minimumBufferDurationInMilliseconds = minimumBufferDuration,
        maximumBufferDurationInMilliseconds = maximumBufferDurationInMilliseconds?.let {
            // Maximum must be at least the resolved minimum. For example, with a minimum of 2000,
            // a maximum of 1500 is replaced by the default maximum.
            it.greaterThanOrEqualOrNull(0)
                ?.greaterThanOrEqualOrNull(minimumBufferDuration ?: defaultPlaybackConfiguration?.minimumBufferDurationInMilliseconds)
        } ?: defaultPlaybackConfiguration?.maximumBufferDurationInMilliseconds,
        bufferForInitialPlaybackInMilliseconds = bufferForInitialPlaybackDuration,
        bufferForPlaybackAfterRebufferingInMilliseconds = bufferForPlaybackAfterRebufferingDuration
    )
}

// The comparison helpers return null when the bound is missing or the constraint is not met.
private fun Int.greaterThanOrEqualOrNull(value: Int?): Int? =
    if (value != null && this >= value) this else null

/**
 * Pairs with greaterThanOrEqualOrNull so that chained calls express a closed range, in which
 * equality passes.
 */
private fun Int.lessThanOrEqualOrNull(value: Int?): Int? =
    if (value != null && this <= value) this else null

private fun Float.greaterThanOrEqualOrNull(value: Float?): Float? =
    if (value != null && this >= value) this else null

private fun Float.lessThanOrEqualOrNull(value: Float?): Float? =
    if (value != null && this <= value) this else null
