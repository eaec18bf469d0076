/*
 * Builds content placeholder image flows from the brand placeholder resource plus an optional
 * remote URL.
 */
package ca.zenvazo.jasper.resource

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import com.dralanor.trikot.foundation.concurrent.atomic
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

class JasperImageFlowProviderImpl : JasperImageFlowProvider {
    /**
     * Stored atomically, so a URL written on one thread is seen by calls on another; it starts as
     * null.
     */
    override var placeholderImageUrl: String? by atomic(null)

    /**
     * The URL is read at call time, so flows built earlier keep the URL they were created with.
     */
    override fun contentPlaceholderImageFlow(): ImageFlow =
        SimpleImageFlow(JasperImageResource.BRAND_CONTENT_IMAGE_PLACEHOLDER, imageUrl = placeholderImageUrl)
}
