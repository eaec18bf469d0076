/*
 * Hands a content id and its session context to the player, which updates its current playback
 * request with them.
 */
package ca.zenvazo.jasper.player

private class JasperKorePlayerContentIdRequestUpdater(
    private val player: JasperKorePlayer
) : (String, JasperPlaybackSessionContext) -> Unit {
    override fun invoke(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        player.updateCurrentPlaybackRequestWithContentId(
            contentId, playbackSessionContext
        )
    }
}
