/*
 * Names two alphabetical orderings for audio tracks, each giving priority to one kind of track.
 */
package ca.zenvazo.jasper.viewmodels.player.language

enum class AudioTracksSortStrategy {
    ALPHABETICAL_WITH_SURROUND_SOUND_PRIORITY,
    ALPHABETICAL_WITH_DESCRIBED_VIDEO_PRIORITY
}
