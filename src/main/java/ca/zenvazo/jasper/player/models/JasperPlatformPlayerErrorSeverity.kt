/*
 * Two levels for classing a player error: CRITICAL or RECOVERABLE.
 */
package ca.zenvazo.jasper.player.models

enum class JasperPlatformPlayerErrorSeverity {
    CRITICAL, RECOVERABLE
}
