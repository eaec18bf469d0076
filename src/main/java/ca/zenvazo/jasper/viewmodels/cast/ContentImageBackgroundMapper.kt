/*
 * True when the content item's id equals the id of the none placeholder item.
 */
package ca.zenvazo.jasper.viewmodels.cast

import ca.zenvazo.jasper.cast.JasperCastContentItem

object ContentImageBackgroundMapper : (JasperCastContentItem) -> Boolean {
    override fun invoke(contentItem: JasperCastContentItem) = contentItem.id == JasperCastContentItem.none.id
}
