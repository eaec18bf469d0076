package ca.zenvazo.jasper.cast

/**
 * The state of the cast session.
 */
enum class JasperCastState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
