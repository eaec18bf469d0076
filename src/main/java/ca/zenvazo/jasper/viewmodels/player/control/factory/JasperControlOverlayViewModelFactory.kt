/*
 * Defines the factory a player control overlay asks for each of its child view models, from
 * playback buttons and their tooltip to the seek bar and live indicator. Because it extends the
 * overlay title factory, one implementation supplies both title and control pieces.
 */
package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.buttons.JasperPanelButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperLiveIndicatorViewModel
import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import ca.zenvazo.jasper.viewmodels.player.factory.JasperOverlayTitleViewModelFactory
import ca.zenvazo.jasper.viewmodels.player.seekbar.JasperSeekBarViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

import org.reactivestreams.Publisher

interface JasperControlOverlayViewModelFactory : JasperOverlayTitleViewModelFactory {
    fun createPlayPauseButtonViewModel(): JasperPlayPauseButtonViewModel
    /**
     * Whether the seek bar is hidden comes from the caller's stream, not from the factory.
     */
    fun createSeekBar(isSeekbarHidden: Publisher<Boolean>): JasperSeekBarViewModel
    fun createLiveIndicator(): JasperLiveIndicatorViewModel
    fun createInfoButton(): JasperPanelButtonViewModel
    fun createFullscreenButton(): MutableButtonViewModel
    fun createMultiplexButtonViewModel(): MutableButtonViewModel
    fun createPlayPauseButtonTooltip(): LabelViewModel
    fun createTvGoToLiveButton(): ButtonViewModel
}
