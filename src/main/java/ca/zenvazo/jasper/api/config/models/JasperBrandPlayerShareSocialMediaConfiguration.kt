/*
 * Stores per-network share switches for a brand player, where null means unset, and overlays one
 * such configuration onto another field by field.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
public data class JasperBrandPlayerShareSocialMediaConfiguration(
    val facebookEnabled: Boolean? = null,
    val linkedInEnabled: Boolean? = null,
    val twitterEnabled: Boolean? = null
) {
    public companion object {
        /**
         * All flags are null, so passing it as other keeps the receiver's values.
         */
        public val DEFAULT: JasperBrandPlayerShareSocialMediaConfiguration = JasperBrandPlayerShareSocialMediaConfiguration()
    }
}

/**
 * Non-null fields of other win, so twitterEnabled true here and null in other stays true.
 */
public fun JasperBrandPlayerShareSocialMediaConfiguration?.mergeWith(other: JasperBrandPlayerShareSocialMediaConfiguration): JasperBrandPlayerShareSocialMediaConfiguration = when (this) {
    null -> other
    else -> JasperBrandPlayerShareSocialMediaConfiguration(
        facebookEnabled = other.facebookEnabled ?: this.facebookEnabled,
        linkedInEnabled = other.linkedInEnabled ?: this.linkedInEnabled,
        twitterEnabled = other.twitterEnabled ?: this.twitterEnabled
    )
}
