package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * The play/pause button of the control overlay.
 */
interface JasperPlayPauseButtonViewModel : ButtonViewModel
