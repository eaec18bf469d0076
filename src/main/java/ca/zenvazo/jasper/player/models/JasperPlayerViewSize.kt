package ca.zenvazo.jasper.player.models

/**
 * The size of the player view, in pixels.
 */
data class JasperPlayerViewSize(
    val width: Int,
    val height: Int,
)
