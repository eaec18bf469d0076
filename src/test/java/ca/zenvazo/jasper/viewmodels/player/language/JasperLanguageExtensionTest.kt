/*
 * Checks that filtering text tracks drops a non-WebVTT closed-caption track when a WebVTT one of
 * the same language and type exists, while the forced narratives track of that language stays.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import org.junit.Assert.assertEquals
import org.junit.Test

class JasperLanguageExtensionTest {

    @Test
    fun aWebVttCaptionTrackKeepsTheForcedNarrativesTrackOfItsLanguage() {
        val forced = JasperPlayerTrack.Text("en", "1", isWebVTT = false, subtitleType = JasperPlayerSubtitleType.FORCED_NARRATIVES)
        val captions = JasperPlayerTrack.Text("en", "2", isWebVTT = false, subtitleType = JasperPlayerSubtitleType.CLOSED_CAPTIONS)
        val webVttCaptions = JasperPlayerTrack.Text("en", "3", isWebVTT = true, subtitleType = JasperPlayerSubtitleType.CLOSED_CAPTIONS)

        // Order is kept: first the forced track, then the WebVTT captions. Track 2 is the only one
        // removed.
        assertEquals(listOf(forced, webVttCaptions), filterDuplicateAndInvalidTracks(listOf(forced, captions, webVttCaptions)))
    }
}
