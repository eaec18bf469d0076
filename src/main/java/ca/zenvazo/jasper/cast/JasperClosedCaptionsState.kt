package ca.zenvazo.jasper.cast

/**
 * Whether the receiver's current content offers this track (available) and whether it is on
 * (enabled).
 */
enum class JasperClosedCaptionsState {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE;

    val isAvailable: Boolean get() = this != UNAVAILABLE

    val isEnabled: Boolean get() = this == ACTIVE
}
