package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import com.dralanor.trikot.datasources.DataState

/**
 * Starts playback session with the session information held by the given data state.
 *
 * @param player Instance of the KorePlayer being used
 * @param sessionInformation Data state holding the playback session information
 * @param configuration Brand configuration information
 * @param destination Destination passed on when starting the playback session
 */
internal class StartPlaybackOnSuccess(
    private val player: JasperKorePlayer,
    private val sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
    private val configuration: JasperBrandConfiguration,
    private val destination: String
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) =
        player.startPlaybackSessionWithConfig(
            (sessionInformation as DataState.Data).value,
            configuration,
            destination
        )
}
