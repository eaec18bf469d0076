package ca.zenvazo.jasper.advertising

/**
 * The size of a display ad slot (banner or pause ad), in density-independent pixels.
 */
data class JasperDisplayAdSize(
    val width: Int,
    val height: Int
)
