/*
 * Models blackout state: NotSet is inactive and Active is active with an optional image URL.
 */
package ca.zenvazo.jasper.player.models

sealed class JasperBlackout(val active: Boolean = false) {
    open fun imageUrlOrDefault() = NOT_PROVIDED_IMAGE_URL
    object NotSet : JasperBlackout()
    data class Active(val imageUrl: String? = null): JasperBlackout(true) {
        /**
         * A null or blank URL falls back to NOT_PROVIDED_IMAGE_URL.
         */
        override fun imageUrlOrDefault() = imageUrl?.takeUnless { it.isBlank() } ?: super.imageUrlOrDefault()
    }

    companion object {
        const val NOT_PROVIDED_IMAGE_URL = "NO_IMAGE_URL"
    }
}
