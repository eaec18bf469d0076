/*
 * Returns true when the thumbnail is disabled or its image failed; off web it also returns true
 * once the image is loaded.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import ca.zenvazo.jasper.player.JasperPlatform
import com.dralanor.trikot.viewmodels.properties.ImageState

internal class ThumbnailVisibilityPredicate(
    private val platform: JasperPlatform,
    private val shouldDisplayThumbnail: Boolean,
) : (Pair<ImageState, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<ImageState, Boolean>): Boolean {
        val (state, isLoaded) = pair

        // Example: display enabled, state not ERROR and isLoaded true gives false on web but true
        // elsewhere.
        if (platform.isWeb(true)) {
            return !shouldDisplayThumbnail || state == ImageState.ERROR
        }

        return !shouldDisplayThumbnail || state == ImageState.ERROR || isLoaded
    }
}
