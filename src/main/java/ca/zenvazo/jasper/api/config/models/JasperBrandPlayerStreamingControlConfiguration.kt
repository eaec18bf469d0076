/*
 * Defines the serializable streaming control configuration tree and a set of infix mergeWith
 * overloads, one per section type, that lay one configuration over another. Each merge treats the
 * receiver as the base and the argument as the override. A non-null value in the argument replaces
 * the receiver's, and a null keeps the receiver's. Nested sections are merged by calling the
 * overload for that section's type, which falls back to that section's DEFAULT when the receiver
 * lacks it. A null receiver returns the argument directly, so merges can be chained from an absent
 * base, as in null mergeWith a mergeWith b.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Wraps all available streaming control configuration.
 *
 * @property liveErrorStrategyConfiguration error strategy configuration for live stream.
 * @property vodErrorStrategyConfiguration error strategy configuration for VoD stream.
 * @property liveBufferingConfiguration buffering configuration for live stream.
 * @property vodBufferingConfiguration buffering configuration for VoD stream.
 * @property baseConfiguration base player configuration.
 */
@Serializable
public data class JasperBrandPlayerStreamingControlConfiguration(
    val liveErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val vodErrorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val liveBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val vodBufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null
) {

    /**
     * DEFAULT has every section null, so DEFAULT mergeWith x gives x's sections, each merged onto
     * its own section DEFAULT. The four enabled defaults are all false. None of the merge
     * functions below read them, so an enabled flag that both inputs leave null stays null after
     * merging.
     */
    public companion object {
        /**
         * Default state of [JasperBrandPlayerStreamingControlConfiguration].
         */
        public val DEFAULT: JasperBrandPlayerStreamingControlConfiguration =
            JasperBrandPlayerStreamingControlConfiguration()

        /**
         * Default enabled state of the VoD buffering configuration.
         */
        public const val VOD_BUFFERING_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the live buffering configuration.
         */
        public const val LIVE_BUFFERING_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the VoD error strategy configuration.
         */
        public const val VOD_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT: Boolean = false

        /**
         * Default enabled state of the live error strategy configuration.
         */
        public const val LIVE_ERROR_STRATEGY_CONFIGURATION_ENABLED_DEFAULT: Boolean = false
    }
}

/**
 * Merges five sections: live and VoD error strategy, live and VoD buffering, and base
 * configuration. Order matters: in a mergeWith b, b wins wherever it sets a value, so b mergeWith
 * a can give a different result.
 */
infix fun JasperBrandPlayerStreamingControlConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlConfiguration
): JasperBrandPlayerStreamingControlConfiguration {
    // A null receiver returns other itself. Sections that other leaves null are not filled from
    // any DEFAULT on this path.
    return if (this == null) other
    else {
        // Each section follows the same rule. If other's section is null, the receiver's is kept
        // as it is, possibly null. Otherwise the receiver's section, or the section DEFAULT when
        // the receiver has none, is merged with other's. For example, a receiver with no live
        // buffering and an other whose live buffering sets only enabled = true gives the buffering
        // DEFAULT with enabled replaced by true.
        JasperBrandPlayerStreamingControlConfiguration(
            liveErrorStrategyConfiguration = other.liveErrorStrategyConfiguration?.let {
                (liveErrorStrategyConfiguration ?: JasperBrandPlayerStreamingControlErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: liveErrorStrategyConfiguration,
            vodErrorStrategyConfiguration = other.vodErrorStrategyConfiguration?.let {
                (vodErrorStrategyConfiguration ?: JasperBrandPlayerStreamingControlErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: vodErrorStrategyConfiguration,
            liveBufferingConfiguration = other.liveBufferingConfiguration?.let {
                (liveBufferingConfiguration ?: JasperBrandPlayerStreamingControlBufferingConfiguration.DEFAULT) mergeWith it
            } ?: liveBufferingConfiguration,
            vodBufferingConfiguration = other.vodBufferingConfiguration?.let {
                (vodBufferingConfiguration ?: JasperBrandPlayerStreamingControlBufferingConfiguration.DEFAULT) mergeWith it
            } ?: vodBufferingConfiguration,
            baseConfiguration = other.baseConfiguration?.let {
                (baseConfiguration ?: JasperBrandPlayerStreamingControlBaseConfiguration.DEFAULT) mergeWith it
            } ?: baseConfiguration,
        )
    }
}

/**
 * Merges the enabled flag and four platform subsections: android, ios, tvos and web.
 */
infix fun JasperBrandPlayerStreamingControlErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlErrorStrategyConfiguration {
    return if (this == null) other
    else {
        // enabled is taken from other only when it is non-null. An explicit false in other
        // overrides a true in the receiver, while null in other keeps the receiver's true.
        // Platform subsections use the same null-or-merge rule as the top level.
        JasperBrandPlayerStreamingControlErrorStrategyConfiguration(
            enabled = other.enabled ?: enabled,
            android = other.android?.let {
                (android ?: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: android,
            ios = other.ios?.let {
                (ios ?: JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: ios,
            tvos = other.tvos?.let {
                (tvos ?: JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: tvos,
            web = other.web?.let {
                (web ?: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration.DEFAULT) mergeWith it
            } ?: web,
        )
    }
}

/**
 * Android retry and timeout values are overridden one field at a time.
 */
infix fun JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration {
    return if (this == null) other
    else {
        // No range or ordering check is made. Example: receiver minimumNumberOfRetries 3 and delay
        // 500, with other retries null and delay 1000, gives 3 retries and a 1000 ms delay.
        JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
            minimumNumberOfRetries = other.minimumNumberOfRetries ?: minimumNumberOfRetries,
            minimumDelayBetweenRetriesInMilliseconds = other.minimumDelayBetweenRetriesInMilliseconds
                ?: minimumDelayBetweenRetriesInMilliseconds,
            connectionTimeoutInMilliseconds = other.connectionTimeoutInMilliseconds
                ?: connectionTimeoutInMilliseconds,
            readTimeoutInMilliseconds = other.readTimeoutInMilliseconds ?: readTimeoutInMilliseconds,
        )
    }
}

/**
 * The null-receiver path returns other unchanged.
 */
infix fun JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration {
    return if (this == null) other
    else {
        // A non-null receiver yields a new instance built with no constructor arguments, and no
        // value is read from either input.
        JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration()
    }
}

/**
 * Same shape as the iOS overload, kept separate because the tvOS section is its own type.
 */
infix fun JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration {
    return if (this == null) other
    else {
        // As with iOS, a non-null receiver yields a new no-argument instance.
        JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration()
    }
}

/**
 * Web retry settings are merged field by field with no validation between them.
 */
infix fun JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration {
    return if (this == null) other
    else {
        // Each field resolves on its own. For example, receiver maxAttempts 2 and baseDelay 1000,
        // with other maxAttempts 5 and baseDelay null, gives maxAttempts 5 and baseDelay 1000.
        JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration(
            maxAttempts = other.maxAttempts ?: maxAttempts,
            baseDelay = other.baseDelay ?: baseDelay,
            backoffFactor = other.backoffFactor ?: backoffFactor,
            fuzzFactor = other.fuzzFactor ?: fuzzFactor,
            timeout = other.timeout ?: timeout,
            stallTimeout = other.stallTimeout ?: stallTimeout,
            connectionTimeout = other.connectionTimeout ?: connectionTimeout,
        )
    }
}

/**
 * Mirrors the error-strategy merge: an enabled flag plus android, ios, tvos and web subsections.
 */
infix fun JasperBrandPlayerStreamingControlBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlBufferingConfiguration
): JasperBrandPlayerStreamingControlBufferingConfiguration {
    return if (this == null) other
    else {
        // As with the error strategy, only a non-null enabled in other replaces the receiver's
        // flag. Subsections absent from other are kept from the receiver untouched, not re-merged
        // with any DEFAULT.
        JasperBrandPlayerStreamingControlBufferingConfiguration(
            enabled = other.enabled ?: enabled,
            android = other.android?.let {
                (android ?: JasperBrandPlayerStreamingControlAndroidBufferingConfiguration.DEFAULT) mergeWith it
            } ?: android,
            ios = other.ios?.let {
                (ios ?: JasperBrandPlayerStreamingControlIosBufferingConfiguration.DEFAULT) mergeWith it
            } ?: ios,
            tvos = other.tvos?.let {
                (tvos ?: JasperBrandPlayerStreamingControlTvosBufferingConfiguration.DEFAULT) mergeWith it
            } ?: tvos,
            web = other.web?.let {
                (web ?: JasperBrandPlayerStreamingControlWebBufferingConfiguration.DEFAULT) mergeWith it
            } ?: web,
        )
    }
}

/**
 * Android buffer sizes and thresholds are overridden one field at a time.
 */
infix fun JasperBrandPlayerStreamingControlAndroidBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
): JasperBrandPlayerStreamingControlAndroidBufferingConfiguration {
    return if (this == null) other
    else {
        // Fields are merged independently, so a minimum from one input can pair with a maximum
        // from the other. For example, receiver minimum 15000 and maximum 50000, with other
        // setting only maximum 30000, gives 15000 and 30000. No check relates the merged values.
        JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
            bufferingFractionToLiveEdge = other.bufferingFractionToLiveEdge ?: bufferingFractionToLiveEdge,
            minimumBufferDurationInMilliseconds = other.minimumBufferDurationInMilliseconds
                ?: minimumBufferDurationInMilliseconds,
            maximumBufferDurationInMilliseconds = other.maximumBufferDurationInMilliseconds
                ?: maximumBufferDurationInMilliseconds,
            bufferForInitialPlaybackInMilliseconds = other.bufferForInitialPlaybackInMilliseconds
                ?: bufferForInitialPlaybackInMilliseconds,
            bufferForPlaybackAfterRebufferingInMilliseconds = other.bufferForPlaybackAfterRebufferingInMilliseconds
                ?: bufferForPlaybackAfterRebufferingInMilliseconds,
        )
    }
}

/**
 * Merges two boolean playback flags and two millisecond durations.
 */
infix fun JasperBrandPlayerStreamingControlIosBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlIosBufferingConfiguration
): JasperBrandPlayerStreamingControlIosBufferingConfiguration {
    return if (this == null) other
    else {
        // For the booleans, a false in other overrides a true in the receiver; only null defers to
        // the receiver.
        JasperBrandPlayerStreamingControlIosBufferingConfiguration(
            automaticallyWaitsToMinimizeStalling = other.automaticallyWaitsToMinimizeStalling
                ?: automaticallyWaitsToMinimizeStalling,
            automaticallyPreservesTimeOffsetFromLive = other.automaticallyPreservesTimeOffsetFromLive
                ?: automaticallyPreservesTimeOffsetFromLive,
            configuredTimeOffsetFromLiveInMilliseconds = other.configuredTimeOffsetFromLiveInMilliseconds
                ?: configuredTimeOffsetFromLiveInMilliseconds,
            preferredForwardBufferDurationInMilliseconds = other.preferredForwardBufferDurationInMilliseconds
                ?: preferredForwardBufferDurationInMilliseconds,
        )
    }
}

/**
 * Has the same fields and rules as the iOS buffering merge but works on the distinct tvOS type.
 */
infix fun JasperBrandPlayerStreamingControlTvosBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlTvosBufferingConfiguration
): JasperBrandPlayerStreamingControlTvosBufferingConfiguration {
    return if (this == null) other
    else {
        // Field-for-field the same as the iOS overload, so a change to one usually needs the same
        // change in the other.
        JasperBrandPlayerStreamingControlTvosBufferingConfiguration(
            automaticallyWaitsToMinimizeStalling = other.automaticallyWaitsToMinimizeStalling
                ?: automaticallyWaitsToMinimizeStalling,
            automaticallyPreservesTimeOffsetFromLive = other.automaticallyPreservesTimeOffsetFromLive
                ?: automaticallyPreservesTimeOffsetFromLive,
            configuredTimeOffsetFromLiveInMilliseconds = other.configuredTimeOffsetFromLiveInMilliseconds
                ?: configuredTimeOffsetFromLiveInMilliseconds,
            preferredForwardBufferDurationInMilliseconds = other.preferredForwardBufferDurationInMilliseconds
                ?: preferredForwardBufferDurationInMilliseconds,
        )
    }
}

/**
 * Merges the web player's buffering, stall, low-latency, HLS and manifest options.
 */
infix fun JasperBrandPlayerStreamingControlWebBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlWebBufferingConfiguration
): JasperBrandPlayerStreamingControlWebBufferingConfiguration {
    return if (this == null) other
    else {
        // Every constructor argument is passed explicitly from the two inputs. A property added to
        // the class has to be added here too, or merged results will not carry it from either
        // input.
        JasperBrandPlayerStreamingControlWebBufferingConfiguration(
            rebufferingGoal = other.rebufferingGoal ?: rebufferingGoal,
            bufferingGoal = other.bufferingGoal ?: bufferingGoal,
            bufferBehind = other.bufferBehind ?: bufferBehind,
            ignoreTextStreamFailures = other.ignoreTextStreamFailures ?: ignoreTextStreamFailures,
            alwaysStreamText = other.alwaysStreamText ?: alwaysStreamText,
            startAtSegmentBoundary = other.startAtSegmentBoundary ?: startAtSegmentBoundary,
            gapDetectionThreshold = other.gapDetectionThreshold ?: gapDetectionThreshold,
            durationBackoff = other.durationBackoff ?: durationBackoff,
            forceTransmux = other.forceTransmux ?: forceTransmux,
            safeSeekOffset = other.safeSeekOffset ?: safeSeekOffset,
            stallEnabled = other.stallEnabled ?: stallEnabled,
            stallThreshold = other.stallThreshold ?: stallThreshold,
            stallSkip = other.stallSkip ?: stallSkip,
            useNativeHlsOnSafari = other.useNativeHlsOnSafari ?: useNativeHlsOnSafari,
            inaccurateManifestTolerance = other.inaccurateManifestTolerance ?: inaccurateManifestTolerance,
            lowLatencyMode = other.lowLatencyMode ?: lowLatencyMode,
            autoLowLatencyMode = other.autoLowLatencyMode ?: autoLowLatencyMode,
            forceHTTPS = other.forceHTTPS ?: forceHTTPS,
            preferNativeHls = other.preferNativeHls ?: preferNativeHls,
            updateIntervalSeconds = other.updateIntervalSeconds ?: updateIntervalSeconds,
            dispatchAllEmsgBoxes = other.dispatchAllEmsgBoxes ?: dispatchAllEmsgBoxes,
            observeQualityChanges = other.observeQualityChanges ?: observeQualityChanges,
            maxDisabledTime = other.maxDisabledTime ?: maxDisabledTime,
            parsePrftBox = other.parsePrftBox ?: parsePrftBox,
        )
    }
}

/**
 * The base configuration merge currently covers only a web subsection.
 */
infix fun JasperBrandPlayerStreamingControlBaseConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlBaseConfiguration
): JasperBrandPlayerStreamingControlBaseConfiguration {
    return if (this == null) other
    else {
        // If other has no web section, the receiver's is kept. Otherwise it is merged onto the
        // receiver's web section or the web base DEFAULT.
        JasperBrandPlayerStreamingControlBaseConfiguration(
            web = other.web?.let {
                (web ?: JasperBrandPlayerStreamingControlWebBaseConfiguration.DEFAULT) mergeWith it
            } ?: web,
        )
    }
}

/**
 * Merges the single preferredAudioChannelCount setting.
 */
infix fun JasperBrandPlayerStreamingControlWebBaseConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlWebBaseConfiguration
): JasperBrandPlayerStreamingControlWebBaseConfiguration {
    return if (this == null) other
    else {
        // other's preferredAudioChannelCount wins when non-null. For example, receiver 2 and other
        // 6 gives 6, while other null keeps 2.
        JasperBrandPlayerStreamingControlWebBaseConfiguration(
            preferredAudioChannelCount = other.preferredAudioChannelCount ?: preferredAudioChannelCount,
        )
    }
}
