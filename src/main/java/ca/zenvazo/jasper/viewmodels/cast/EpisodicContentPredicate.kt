/*
 * Predicate that returns a cast content item's isEpisodic flag unchanged.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperCastContentItem

internal object EpisodicContentPredicate : (JasperCastContentItem) -> Boolean {
    override fun invoke(it: JasperCastContentItem) = it.isEpisodic
}
