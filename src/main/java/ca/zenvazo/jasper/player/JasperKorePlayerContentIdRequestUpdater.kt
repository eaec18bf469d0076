package ca.zenvazo.jasper.player

private class JasperKorePlayerContentIdRequestUpdater(
    private val receiver: JasperKorePlayer
) : (String, JasperPlaybackSessionContext) -> Unit {
    override fun invoke(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        // Same as the request updater, but the new request is identified by content id.
        receiver.updateCurrentPlaybackRequestWithContentId(
            contentId, playbackSessionContext
        )
    }
}
