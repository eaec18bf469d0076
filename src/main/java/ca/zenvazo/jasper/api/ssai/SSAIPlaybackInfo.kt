package ca.zenvazo.jasper.api.ssai

import kotlin.time.Duration

/**
 * Playback information used when switching the played manifest.
 *
 * @property isSSAI Indicates the streams is SSAI or not
 * @property currentManifestUrl The current manifest url
 * @property currentTrackingUrl The SSAI session tracking url
 * @property seekToPositionOnManifestSwitch The current media timestamp
 * @property includesInStreamAds Indicates if in stream ads are included or not
 */
data class SSAIPlaybackInfo(
    val isSSAI: Boolean,
    val currentManifestUrl: String,
    val currentTrackingUrl: String?,
    val seekToPositionOnManifestSwitch: Duration,
    val includesInStreamAds: Boolean
)
