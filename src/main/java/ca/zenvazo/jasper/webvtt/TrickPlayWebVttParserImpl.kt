/*
 * Turns WebVTT text into trick-play cues: after an exact header line, each timing line followed by
 * a non-blank image path yields one cue with whole-second times and the base URL prefixed to the
 * path, while all other lines are skipped one at a time.
 */
package ca.zenvazo.jasper.webvtt

class TrickPlayWebVttParserImpl : TrickPlayWebVttParser {

    override fun parse(webVttFileContent: String, baseUrl: String): List<TrickPlayCue> {
        val lines = webVttFileContent.lines()
        if (lines.isEmpty()) return emptyList()

        val firstLine = lines[0]
        // The comparison is exact, so a header with trailing text or leading whitespace yields no
        // cues.
        if (firstLine != WEBVTT_HEADER) {
            return emptyList()
        }

        val cues = mutableListOf<TrickPlayCue>()
        var lineNum = 1

        while (lineNum < lines.size) {
            val currentLine = lines[lineNum]
            if (currentLine.trim().isNotEmpty()) {
                val timestampsMatch = TIMESTAMP_HEADER_PATTERN.find(currentLine)?.groupValues
                if (timestampsMatch != null) {
                    if (isTimestampHeaderValid(timestampsMatch)) {
                        val startTime = parseTimestamp(timestampsMatch[1])
                        val endTime = parseTimestamp(timestampsMatch[2])
                        // A missing or blank next line produces no cue, and the scan resumes on
                        // that line.
                        val imagePath = lines.getOrNull(lineNum + 1)?.trim().orEmpty()

                        if (imagePath.isNotEmpty()) {
                            cues.add(
                                TrickPlayCue(startTime, endTime, baseUrl + imagePath)
                            )
                            // Skips both the timing line and the image path line it consumed.
                            lineNum += 2
                            continue
                        }
                    }
                }
            }

            lineNum++
        }

        return cues
    }

    private fun isTimestampHeaderValid(timestampsMatch: List<String>): Boolean {
        return timestampsMatch.size == 4
    }

    /**
     * For example, "00:01:05.500" drops ".500" and folds 0, 1 and 5 into 65 seconds; a non-numeric
     * part makes toLong throw, and the exception leaves parse.
     */
    private fun parseTimestamp(timestamp: String): Long {
        // timestamps are colon-separated parts of increasing granularity from
        // left to right, optionally followed by a decimal fraction:
        // hours:minutes:seconds.millis
        //
        // the fraction is dropped and the remaining parts are combined into
        // a whole number of seconds
        return timestamp
            .split(".").firstOrNull()
            ?.split(":")
            ?.fold(0L) { acc, time -> (acc * 60) + time.toLong() }
            ?: 0
    }

    companion object {
        /**
         * Group 1 is the start time, group 2 is the end time, and group 3 is any trailing cue
         * settings.
         */
        private val TIMESTAMP_HEADER_PATTERN = """^(\S+)\s+-->\s+(\S+)(.*)?$""".toRegex()
        private const val WEBVTT_HEADER = "WEBVTT"
    }
}
