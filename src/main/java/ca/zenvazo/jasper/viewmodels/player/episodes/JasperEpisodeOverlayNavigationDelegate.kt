package ca.zenvazo.jasper.viewmodels.player.episodes

/**
 * The episode overlay's view: it shows and hides the season list over the episodes.
 */
interface JasperEpisodeOverlayNavigationDelegate {
    fun showSeasons()
    fun hideSeasons()
}
