package ca.zenvazo.jasper.viewmodels.player.control.component

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * The full-screen toggle of the control overlay.
 */
interface JasperFullScreenButtonViewModel : ButtonViewModel
