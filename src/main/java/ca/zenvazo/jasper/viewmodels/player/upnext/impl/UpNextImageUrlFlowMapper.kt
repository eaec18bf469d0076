/*
 * Stateless singleton that wraps an up-next image URL string, unchanged, in a simple image flow.
 */
package ca.zenvazo.jasper.viewmodels.player.upnext.impl

import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

internal object UpNextImageUrlFlowMapper : (String) -> ImageFlow {

    override fun invoke(upNextImageUrl: String): ImageFlow =
        SimpleImageFlow(url = upNextImageUrl)
}
