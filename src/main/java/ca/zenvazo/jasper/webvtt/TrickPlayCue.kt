package ca.zenvazo.jasper.webvtt

/**
 * Represents a trick-play media cue in WebVTT media.
 *
 * A [TrickPlayCue] gives the following information for the specified
 * [startTimeInSeconds] and [endTimeInSeconds], showing a still frame from the
 * video found at [url]. This cue ends once [endTimeInSeconds] is reached.
 *
 * @property startTimeInSeconds the number of seconds into the stream where the
 * image should be first shown.
 * @property endTimeInSeconds the number of seconds into the stream where this
 * cue is considered to have ended, and the image is hidden.
 * @property url the URL for the full frame shown by this cue.
 */
data class TrickPlayCue(
    val startTimeInSeconds: Long,
    val endTimeInSeconds: Long,
    val url: String
)
