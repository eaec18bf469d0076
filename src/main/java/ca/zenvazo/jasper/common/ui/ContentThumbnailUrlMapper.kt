/*
 * Extracts the nullable URL from an ImageFlow, so image flows can be mapped to strings.
 */
package ca.zenvazo.jasper.common.ui

import com.dralanor.trikot.viewmodels.ImageFlow

internal object ContentThumbnailUrlMapper : (ImageFlow) -> String? {

    override fun invoke(flow: ImageFlow) = flow.url
}
