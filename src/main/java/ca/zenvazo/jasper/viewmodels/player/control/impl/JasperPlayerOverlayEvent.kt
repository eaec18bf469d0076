package ca.zenvazo.jasper.viewmodels.player.control.impl

/**
 * All the possible player overlay events.
 */
enum class JasperPlayerOverlayEvent {
    /**
     * Declaration order sets each constant's ordinal; reordering changes those values.
     */
    OVERLAY_INTERACTION,
    PLAYER_INTERACTION,
    CONTROL_INTERACTION,
    CLOSED_CAPTIONS_INTERACTION
}
