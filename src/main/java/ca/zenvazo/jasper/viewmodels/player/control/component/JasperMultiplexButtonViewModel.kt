package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * The button of the control overlay that opens the multiplex.
 */
interface JasperMultiplexButtonViewModel : ButtonViewModel
