package ca.zenvazo.jasper.player.models.tracks

/**
 * A track of a playable media item (audio, text or video).
 */
interface Track
