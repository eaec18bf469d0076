package ca.zenvazo.jasper.player.models

/**
 * What the IMA ads loader is given for a content: the video ad tag to request (null: no ads) and
 * the brand's Google IMA settings as JSON.
 */
data class JasperIMAParameters(
    val adTag: String?,
    val googleConfigurationJson: String?
)
