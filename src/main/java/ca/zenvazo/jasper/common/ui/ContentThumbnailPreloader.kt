/*
 * Warms Picasso's cache by fetching the image at a URL without displaying it.
 */
package ca.zenvazo.jasper.common.ui

import com.squareup.picasso.Picasso

internal object ContentThumbnailPreloader : (String) -> Unit {

    override fun invoke(url: String) {
        Picasso.get().load(url).fetch()
    }
}
