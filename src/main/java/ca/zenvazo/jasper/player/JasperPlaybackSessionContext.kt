/*
 * Records which entry point started a playback session, with a shared default of INITIAL_PLAYBACK.
 */
package ca.zenvazo.jasper.player

data class JasperPlaybackSessionContext(
    val comingFrom: JasperPlaybackSessionContextComingFrom,
) {
    companion object {
        val default = JasperPlaybackSessionContext(
            comingFrom = JasperPlaybackSessionContextComingFrom.INITIAL_PLAYBACK
        )
    }
}
