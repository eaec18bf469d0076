/*
 * Holds values meant to replace the content URLs used for playback.
 */
package ca.zenvazo.jasper.player

data class JasperCustomContentOverride(
    val enabled: Boolean = false,
    val manifestURL: String? = null,
    val licenseServerURL: String? = null,
    val licenseCertificateURL: String? = null
)
