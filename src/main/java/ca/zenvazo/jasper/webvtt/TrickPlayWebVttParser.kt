package ca.zenvazo.jasper.webvtt

/**
 * Provides a structured means of obtaining the contents of a given WebVTT file,
 * representing trick-play images in a video stream.
 */
interface TrickPlayWebVttParser {
    /**
     * Retrieves structured trick-play cue information from the specified WebVTT
     * file.
     *
     * @param webVttFileContent the string content of a WebVTT media file.
     * @param baseUrl a string prefixed to each image path read from the file.
     *
     * @return the cues describing the trick-play images and when they should be
     * shown in the stream.
     */
    fun parse(webVttFileContent: String, baseUrl: String = ""): List<TrickPlayCue>
}
