/*
 * Builds the AirPlay activity monitors for a player from the platform and the brand's AirPlay
 * configuration. On any platform other than iOS the list is empty. On iOS it ends with an
 * offline-activity monitor, preceded by a disabled-AirPlay monitor when AirPlay is off for live or
 * VOD content. The monitors are returned without being started.
 */
package ca.zenvazo.jasper.player.monitor

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerAirplayConfiguration
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.monitor.impl.DisabledAirPlayActivityMonitor
import ca.zenvazo.jasper.player.monitor.impl.OfflineAirPlayActivityMonitor
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import org.reactivestreams.Publisher

object AirplayActivityMonitorFactory {

    internal fun buildAirPlayActivityMonitors(
        platform: JasperPlatform,
        jasperPlayerError: BehaviorSubject<JasperPlayerError>,
        isAirPlayStreaming: Publisher<Boolean>,
        playbackSession: Publisher<JasperPlaybackSession>,
        airplayConfiguration: JasperBrandPlayerAirplayConfiguration?,
        isLive: Publisher<Boolean>
    ): List<AirPlayActivityMonitor> {
        val airPlayActivityMonitors = mutableListOf<AirPlayActivityMonitor>()

        if (isAirPlaySupported(platform)) {
            // A null configuration counts as disabled for both live and VOD, so the disabled
            // monitor is then added.
            val isLiveAirplayEnabled = airplayConfiguration?.enabledForLive == true
            val isVodAirplayEnabled = airplayConfiguration?.enabledForVOD == true

            // Only monitor disabled AirPlay when it is disabled for live or VOD content
            if (!isLiveAirplayEnabled || !isVodAirplayEnabled) {
                // Example: enabledForLive true and enabledForVOD false adds this monitor with
                // flags true and false; when both are true it is skipped.
                airPlayActivityMonitors.add(
                    DisabledAirPlayActivityMonitor(
                        jasperPlayerError,
                        isAirPlayStreaming,
                        isLive,
                        isLiveAirplayEnabled,
                        isVodAirplayEnabled
                    )
                )
            }

            airPlayActivityMonitors.add(OfflineAirPlayActivityMonitor(jasperPlayerError, isAirPlayStreaming, playbackSession))
        }

        return airPlayActivityMonitors
    }

    /**
     * Only IOS counts as supporting AirPlay.
     */
    private fun isAirPlaySupported(platform: JasperPlatform): Boolean = platform == JasperPlatform.IOS
}
