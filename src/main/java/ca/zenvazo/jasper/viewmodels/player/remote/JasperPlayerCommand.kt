/*
 * Lists the four commands a player control can issue.
 */
package ca.zenvazo.jasper.viewmodels.player.remote

enum class JasperPlayerCommand {
    PLAY,
    PAUSE,
    SKIP_FORWARD,
    SKIP_BACKWARD
}
