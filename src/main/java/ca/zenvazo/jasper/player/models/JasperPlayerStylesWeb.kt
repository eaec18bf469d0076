package ca.zenvazo.jasper.player.models

/**
 * Models the styles configurations used to instantiate a Jasper Player on web.
 */
data class JasperPlayerStylesWeb(
    val color: String? = null,
    val seekBarThumbColor: String? = null,
    val mainFont: Font? = null,
    val titleFont: Font? = null,
    val subtitleFont: Font? = null,
)
