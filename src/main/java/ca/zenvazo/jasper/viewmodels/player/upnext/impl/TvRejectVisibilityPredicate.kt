package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.JasperPlatform

/**
 * Predicate on a pair of flags for the Up Next reject button.
 * It returns true when:
 * - the first flag is set, OR
 * - the second flag is set and [platform] is [JasperPlatform.ANDROID_TV] or [JasperPlatform.WEB_TV].
 *
 * @property platform The current platform.
 */
internal class TvRejectVisibilityPredicate(
    private val platform: JasperPlatform
) : (Pair<Boolean, Boolean>) -> Boolean {

    /**
     * Same rule as ProgressVisibilityPredicate, but kept separate, so a change to one does not
     * affect the other.
     */
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        // The pair is positional: the casting flag first, then the TV playback flag.
        val (isCasting, isPlayingOnTv) = pair
        return isCasting || (isPlayingOnTv && platform in listOf(JasperPlatform.ANDROID_TV, JasperPlatform.WEB_TV))
    }
}
