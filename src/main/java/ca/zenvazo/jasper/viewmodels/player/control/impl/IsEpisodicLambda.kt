/*
 * Extracts the isEpisodic flag from content metadata, for use as a stream mapping.
 */
package ca.zenvazo.jasper.viewmodels.player.control.impl

import ca.zenvazo.jasper.player.models.JasperContentMetadata

internal class IsEpisodicLambda : Function1<JasperContentMetadata, Boolean> {
    override fun invoke(it: JasperContentMetadata): Boolean {
        return it.isEpisodic
    }

}
