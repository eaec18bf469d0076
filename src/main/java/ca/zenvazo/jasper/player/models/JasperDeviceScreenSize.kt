package ca.zenvazo.jasper.player.models

/**
 * The size of the device screen, in pixels; [notSpecified] (0 x 0) until the platform reports it.
 */
data class JasperDeviceScreenSize(
    val width: Int,
    val height: Int,
) {
    companion object {
        val notSpecified = JasperDeviceScreenSize(0, 0)
    }
}
