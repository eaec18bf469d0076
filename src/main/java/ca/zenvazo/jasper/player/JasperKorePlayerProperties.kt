/*
 * Combines the general and debug player property contracts with the configuration and runtime
 * state of a Kore player. The configurations and platformInformation are plain values. Everything
 * that changes during playback is a Publisher, so consumers subscribe rather than poll.
 */
package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperCapiContentMetadata
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import kotlin.time.Duration
import org.reactivestreams.Publisher

public interface JasperKorePlayerProperties:
    JasperPlayerProperties,
    JasperPlayerDebugProperties {
    public val configurationOverrideInfo: JasperBrandConfiguration
    public val brandConfiguration: JasperBrandConfiguration
    /**
     * Metadata streams emit DataState values, so loading, data and a Throwable failure all travel
     * through the same publisher.
     */
    public val manifestMetadata:
        Publisher<DataState<JasperManifestMetadata, Throwable>>
    public val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    public val capiMetadata:
        Publisher<DataState<JasperCapiContentMetadata, Throwable>>
    public val requiresLinearPlayback: Publisher<Boolean>
    public val isFloating: Publisher<Boolean>
    public val isLive: Publisher<Boolean>
    public val playerState: Publisher<JasperPlayerState>
    public val platformInformation: JasperPlatformInformation
    /**
     * Wrapped in JasperOptional so the stream can emit an absent duration instead of a fake value.
     */
    public val mediaDuration: Publisher<JasperOptional<Duration>>
    public val currentTimestamp: Publisher<Duration>
    public val playerViewSize: Publisher<JasperPlayerViewSize>
    public val trickPlay: Publisher<JasperTrickPlay>
    public val liveBufferEnabled: Publisher<Boolean>
}
