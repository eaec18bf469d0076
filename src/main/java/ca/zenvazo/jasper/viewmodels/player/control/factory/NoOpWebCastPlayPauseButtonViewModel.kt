package ca.zenvazo.jasper.viewmodels.player.control.factory

import ca.zenvazo.jasper.viewmodels.player.control.component.JasperPlayPauseButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel

/**
 * The play/pause button when nothing is cast from the web: a button with its defaults, which does
 * nothing.
 */
class NoOpWebCastPlayPauseButtonViewModel : MutableButtonViewModel(), JasperPlayPauseButtonViewModel
