/*
 * Checks which row the TV captions panel focuses. The view model gets two English text tracks, one
 * of them forced narratives, with the closed captions selected. Every other input is a fixed just
 * stream or a no-op callback, so only the text track list and the selection shape the panel.
 */
package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.api.capi.models.JasperAudioTrack
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.settings.JasperPlaybackSpeedOptionsTV
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.junit.Assert.assertEquals
import org.junit.Test

class JasperTvPanelsViewModelImplTest {

    @Test
    fun theCaptionsPanelFocusesTheShownOptionOfTheSelectedTrack() {
        val forced = JasperPlayerTrack.Text("en", "1", subtitleType = JasperPlayerSubtitleType.FORCED_NARRATIVES)
        val english = JasperPlayerTrack.Text("en", "2", subtitleType = JasperPlayerSubtitleType.CLOSED_CAPTIONS)
        val panels = JasperTvPanelsViewModelImpl(
            JasperPlatform.ANDROID_TV, DefaultI18N(), just(DataState.pending<JasperContentMetadata, Throwable>()),
            just(emptyList()), just(listOf(forced, english)), just(JasperPlaybackSpeedOptionsTV("", emptyList())),
            just(JasperPlayerTrack.Audio.none), just(JasperOptional<Array<JasperAudioTrack>>()), {}, {}, {},
            just(english), {}, just(1f), { _, _ -> }, {}, {}, {}, {}, just(true), just(true)
        )
        // -2 is a value the index never takes, so if the promise never resolves, the assertion
        // fails instead of passing by chance.
        var index = -2
        // The assertion relies on onSuccess running synchronously for these just streams, before
        // the next line.
        Promise.from(panels.textTracksPanel.currentSelectedIndex).onSuccess { index = it }

        // The panel shows "off" then English; the forced narratives are not among its options.
        assertEquals(1, index)
    }
}
