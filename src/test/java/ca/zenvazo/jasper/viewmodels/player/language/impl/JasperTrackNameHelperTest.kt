/*
 * Checks the accessibility label of a French audio track that is both described video and surround
 * sound, when French is also the original language.
 */
package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.viewmodels.player.language.impl.JasperTrackNameHelper.trackLanguageAccessibilityLabel
import com.dralanor.trikot.kword.DefaultI18N
import org.junit.Assert.assertEquals
import org.junit.Test

class JasperTrackNameHelperTest {

    @Test
    fun anOriginalDescribedVideoSurroundTrackIsAnnouncedAsDescribedVideo() {
        val track = JasperPlayerTrack.Audio(language = "fr", isDescribedVideo = true, isSurroundSound = true)

        assertEquals(
            JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND.translationKey,
            track.trackLanguageAccessibilityLabel("und", DefaultI18N(), originalLanguage = "fr")
        )
    }
}
