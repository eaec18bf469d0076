/*
 * Checks, under Robolectric so the track selector can be given an application context, that
 * choosing the automatic quality level after a capped one removes the video bitrate cap. The
 * helper runs on a real DefaultTrackSelector, and the test reads the cap straight back from the
 * selector's parameters.
 */
package ca.zenvazo.jasper.common

import android.app.Application
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerTracksHelperTest {

    @Test
    fun theAutomaticLevelLiftsAnEarlierBandwidthCap() {
        val selector = DefaultTrackSelector(RuntimeEnvironment.getApplication())
        val helper = ExoPlayerTracksHelper(
            selector,
            BehaviorSubjectImpl<List<JasperPlayerTrack>>(emptyList()),
            BehaviorSubjectImpl(JasperPlayerTrack.Audio.none),
            BehaviorSubjectImpl(JasperPlayerTrack.Text.none),
            BehaviorSubjectImpl<List<JasperQualityLevel>?>(listOf(JasperQualityLevel.AUTO)),
            BehaviorSubjectImpl(JasperQualityLevel.AUTO)
        )
        // Caps the selector first, so the AUTO call that follows has a cap to lift.
        helper.selectMaxQualityLevel(JasperQualityLevel(bandwidth = 1928000))
        helper.selectMaxQualityLevel(JasperQualityLevel.AUTO)

        // Int.MAX_VALUE is the selector's uncapped value for maxVideoBitrate, so AUTO must reset
        // the cap rather than keep the earlier 1928000.
        assertEquals(Int.MAX_VALUE, selector.parameters.maxVideoBitrate)
    }
}
