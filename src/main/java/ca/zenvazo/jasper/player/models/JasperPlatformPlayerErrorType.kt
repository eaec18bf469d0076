/*
 * Player failure categories covering HTTP statuses, DRM, media source, live stream, connection,
 * setup and timeouts.
 */
package ca.zenvazo.jasper.player.models

enum class JasperPlatformPlayerErrorType {
    HTTP_UNAUTHORIZED, HTTP_FORBIDDEN, HTTP_NOT_FOUND, HTTP_INTERNAL_SERVER, DRM, DRM_DEGRADED, MEDIA_SOURCE, LIVE_STREAM_TIMEOUT, CONNECTION_LOST, SETUP, TIMEOUT, UNKNOWN
}
